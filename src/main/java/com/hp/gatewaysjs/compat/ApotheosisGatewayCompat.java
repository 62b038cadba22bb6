/*
 * Builds Gateways wave entities, wave modifiers and rewards of Apotheosis types by writing a JSON
 * object with a "type" key plus that type's fields, then decoding it through the matching Gateways
 * codec. Each public factory assembles the JSON and hands it to one of three private decode
 * helpers. Each helper checks that Apotheosis is loaded, parses with JsonOps and turns any codec
 * error into an IllegalArgumentException. Id strings go through ResourceLocation.parse, so
 * malformed ids fail before decoding and valid ones are written in full namespace:path form. No
 * state is kept between calls.
 */
package com.hp.gatewaysjs.compat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import dev.shadowsoffire.gateways.gate.Reward;
import dev.shadowsoffire.gateways.gate.WaveEntity;
import dev.shadowsoffire.gateways.gate.WaveModifier;

import java.util.Arrays;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModList;

/**
 * 基于 Apotheosis 网关扩展类型的运行期兜底兼容层。
 */
public final class ApotheosisGatewayCompat {

    private static final String APOTHEOSIS = "apotheosis";
    private static final String REQUIRED_ERROR = "使用Apotheosis网关Boss或词缀奖励需要安装Apotheosis。";

    private ApotheosisGatewayCompat() {
    }

    /**
     * Only asks the mod list by id, so it needs no Apotheosis classes to run.
     */
    public static boolean isLoaded() {
        return ModList.get().isLoaded(APOTHEOSIS);
    }

    /**
     * The decode helpers call this first, so a missing mod shows up as this IllegalStateException
     * rather than as a codec error about an unknown type.
     */
    public static void checkLoaded() {
        if (!isLoaded()) {
            throw new IllegalStateException(REQUIRED_ERROR);
        }
    }

    /**
     * Only the type key is written, so the result depends on how the codec treats an absent boss
     * field.
     */
    public static WaveEntity createBossWaveEntity() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "apotheosis:boss");
        return decodeWaveEntity(json);
    }

    public static WaveEntity createBossWaveEntity(String bossId) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "apotheosis:boss");
        json.addProperty("boss", ResourceLocation.parse(bossId).toString());
        return decodeWaveEntity(json);
    }

    /**
     * Delegates to the varargs form, so a null or blank rarity yields an empty rarities array
     * rather than an error here.
     */
    public static Reward createAffixReward(String rarityId) {
        return createAffixItemReward(rarityId);
    }

    public static Reward createAffixItemReward(String... rarityIds) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "apotheosis:affix_item");
        json.add("rarities", buildStringArray(rarityIds));
        return decodeReward(json);
    }

    public static Reward createGemReward(String... purityIds) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "apotheosis:gem");
        json.add("purities", buildStringArray(purityIds));
        return decodeReward(json);
    }

    public static Reward createTrueRandomGemReward(String... purityIds) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "apotheosis:true_random_gem");
        json.add("purities", buildStringArray(purityIds));
        return decodeReward(json);
    }

    /**
     * The count is written unchecked, and "desc" is added only for non-blank text, so null or
     * whitespace leaves the key out.
     */
    public static WaveEntity createInvaderWaveEntity(String invaderId, int count, String description) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "apotheosis:invader");
        json.addProperty("invader", ResourceLocation.parse(invaderId).toString());
        json.addProperty("count", count);
        if (description != null && !description.isBlank()) {
            json.addProperty("desc", description);
        }
        return decodeWaveEntity(json);
    }

    public static WaveEntity createTrueRandomInvaderWaveEntity(int count, String description) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "apotheosis:true_random_invader");
        json.addProperty("count", count);
        if (description != null && !description.isBlank()) {
            json.addProperty("desc", description);
        }
        return decodeWaveEntity(json);
    }

    public static WaveEntity createEliteWaveEntity(String eliteId, String baseEntityJson, String description) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "apotheosis:elite");
        // The entity JSON text is parsed and inserted as-is, with no id normalization, and
        // malformed text fails in the Gson parser before decoding.
        json.add("base_entity", JsonParser.parseString(baseEntityJson));
        json.addProperty("elite", ResourceLocation.parse(eliteId).toString());
        if (description != null && !description.isBlank()) {
            json.addProperty("desc", description);
        }
        return decodeWaveEntity(json);
    }

    public static WaveModifier createAffixWaveModifier(float affixChance, String... rarityIds) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "apotheosis:affix");
        json.addProperty("affix_chance", affixChance);
        // A null or empty array drops the key entirely, but an array holding only blank entries
        // still writes an empty "rarities" list.
        if (rarityIds != null && rarityIds.length > 0) {
            json.add("rarities", buildStringArray(rarityIds));
        }
        return decodeWaveModifier(json);
    }

    public static WaveModifier createPassengerWaveModifier(String entityJson) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "apotheosis:passenger");
        json.add("entity", JsonParser.parseString(entityJson));
        return decodeWaveModifier(json);
    }

    private static WaveEntity decodeWaveEntity(JsonObject json) {
        checkLoaded();
        // The error consumer throws on any error message, so partial results are never returned,
        // and orElseThrow only covers an empty result that carries no message.
        return WaveEntity.CODEC.parse(JsonOps.INSTANCE, json)
            .resultOrPartial(message -> {
                throw new IllegalArgumentException(message);
            })
            .orElseThrow(() -> new IllegalArgumentException("无法解码Apotheosis Boss波次实体。"));
    }

    private static WaveModifier decodeWaveModifier(JsonObject json) {
        checkLoaded();
        return WaveModifier.CODEC.parse(JsonOps.INSTANCE, json)
            .resultOrPartial(message -> {
                throw new IllegalArgumentException(message);
            })
            .orElseThrow(() -> new IllegalArgumentException("无法解码Apotheosis波次修饰器。"));
    }

    private static Reward decodeReward(JsonObject json) {
        checkLoaded();
        return Reward.CODEC.parse(JsonOps.INSTANCE, json)
            .resultOrPartial(message -> {
                throw new IllegalArgumentException(message);
            })
            .orElseThrow(() -> new IllegalArgumentException("无法解码Apotheosis词缀奖励。"));
    }

    /**
     * Drops null and blank entries and keeps order. For example, {"foo", " ", null,
     * "apotheosis:rare"} becomes ["minecraft:foo", "apotheosis:rare"], and a null array gives [].
     */
    private static JsonArray buildStringArray(String... values) {
        JsonArray array = new JsonArray();
        if (values == null) {
            return array;
        }

        Arrays.stream(values)
            .filter(value -> value != null && !value.isBlank())
            .map(ResourceLocation::parse)
            .map(ResourceLocation::toString)
            .forEach(array::add);
        return array;
    }

}
