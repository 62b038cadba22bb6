package com.mojang.serialization;

/**
 * Stand-in for DataFixerUpper's JsonOps (not served here): the token that tells a codec it reads Gson trees.
 */
public final class JsonOps {

    /**
     * Unlike DataFixerUpper's, this JsonOps implements no DynamicOps methods.
     */
    public static final JsonOps INSTANCE = new JsonOps();

    private JsonOps() {
    }
}
