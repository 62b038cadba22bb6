package dev.shadowsoffire.gateways.gate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.List;
import java.util.function.BiFunction;

import net.neoforged.fml.ModList;

/**
 * Stand-in for the Gateways type dispatch (neither Gateways nor Apotheosis is served): the types that
 * Apotheosis registers for a kind exist only while it is loaded.
 */
final class ApotheosisTypes {

    private ApotheosisTypes() {
    }

    static <A> Codec<A> codec(BiFunction<String, JsonObject, A> make, String... types) {
        List<String> registered = List.of(types);
        return (ops, input) -> {
            JsonObject fields = input.getAsJsonObject().deepCopy();
            JsonElement type = fields.remove("type");
            String name = type instanceof JsonPrimitive primitive ? primitive.getAsString() : String.valueOf(type);
            if (!ModList.get().isLoaded("apotheosis") || !registered.contains(name)) {
                return new DataResult<>(null, "Unknown type: " + name);
            }
            return new DataResult<>(make.apply(name, fields), null);
        };
    }
}
