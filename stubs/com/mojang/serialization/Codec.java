package com.mojang.serialization;

import com.google.gson.JsonElement;

/**
 * Stand-in for DataFixerUpper's Codec (not served here): only the parse that the compat class calls.
 */
@FunctionalInterface
public interface Codec<A> {

    /**
     * Unlike DataFixerUpper, this takes only JsonOps and a JsonElement, not any DynamicOps.
     */
    DataResult<A> parse(JsonOps ops, JsonElement input);
}
