package dev.shadowsoffire.gateways.gate;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

/**
 * Stand-in for Gateways' WaveModifier with Apotheosis's types: the type and the other fields as decoded.
 */
public record WaveModifier(String type, JsonObject fields) {

    public static final Codec<WaveModifier> CODEC = ApotheosisTypes.codec(WaveModifier::new,
        "apotheosis:affix", "apotheosis:passenger");
}
