package dev.shadowsoffire.gateways.gate;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

/**
 * Stand-in for Gateways' Reward with Apotheosis's types: the type and the other fields as decoded.
 */
public record Reward(String type, JsonObject fields) {

    public static final Codec<Reward> CODEC = ApotheosisTypes.codec(Reward::new,
        "apotheosis:affix_item", "apotheosis:gem", "apotheosis:true_random_gem");
}
