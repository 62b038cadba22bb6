package dev.shadowsoffire.gateways.gate;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

/**
 * Stand-in for Gateways' WaveEntity with Apotheosis's types: the type and the other fields as decoded.
 */
public record WaveEntity(String type, JsonObject fields) {

    public static final Codec<WaveEntity> CODEC = ApotheosisTypes.codec(WaveEntity::new,
        "apotheosis:boss", "apotheosis:invader", "apotheosis:true_random_invader", "apotheosis:elite");
}
