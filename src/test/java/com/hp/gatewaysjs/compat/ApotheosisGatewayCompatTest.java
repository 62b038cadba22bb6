/*
 * Checks every ApotheosisGatewayCompat builder by comparing the printed decoded value with the
 * expected type and fields, and checks that the builders refuse when Apotheosis is absent. Each
 * test starts with the mods system property naming apotheosis and ends by clearing it, because the
 * loaded check reads that property afresh on every call. Tests that need the mod absent clear the
 * property themselves. The cases also pin down id normalisation, how blank list entries and
 * descriptions are dropped, and that malformed entity JSON fails before the loaded check.
 */
package com.hp.gatewaysjs.compat;

import static com.hp.gatewaysjs.compat.ApotheosisGatewayCompat.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParseException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each builder through the stand-in codecs, whose values print their decoded type and fields.
 */
class ApotheosisGatewayCompatTest {

    @BeforeEach
    void loadApotheosis() {
        System.setProperty("mods", "apotheosis");
    }

    @AfterEach
    void clearMods() {
        // Clearing the property afterwards keeps it from leaking into other tests that run in the
        // same JVM.
        System.clearProperty("mods");
    }

    /**
     * Compares the value's print, with ' for " in the expected text.
     */
    private static void assertDecoded(String expected, Object value) {
        // For example, {'boss':'a:b/c'} becomes {"boss":"a:b/c"} before it is compared with the
        // record's toString.
        assertEquals(expected.replace('\'', '"'), value.toString());
    }

    @Test
    void loadedWhenModListHasApotheosis() {
        assertTrue(isLoaded());
        assertDoesNotThrow(ApotheosisGatewayCompat::checkLoaded);
    }

    @Test
    void bossWaveEntity() {
        // With no id, the boss field is left out entirely rather than written as null.
        assertDecoded("WaveEntity[type=apotheosis:boss, fields={}]", createBossWaveEntity());
        assertDecoded("WaveEntity[type=apotheosis:boss, fields={'boss':'a:b/c'}]", createBossWaveEntity("a:b/c"));
    }

    @Test
    void affixItemReward() {
        // Rarities keep the order in which they are passed.
        assertDecoded("Reward[type=apotheosis:affix_item, fields={'rarities':['a:r','a:e']}]",
            createAffixItemReward("a:r", "a:e"));
        assertDecoded("Reward[type=apotheosis:affix_item, fields={'rarities':['a:r']}]",
            createAffixReward("a:r"));
    }

    @Test
    void gemReward() {
        assertDecoded("Reward[type=apotheosis:gem, fields={'purities':['a:p']}]", createGemReward("a:p"));
    }

    @Test
    void trueRandomGemReward() {
        assertDecoded("Reward[type=apotheosis:true_random_gem, fields={'purities':['a:p']}]",
            createTrueRandomGemReward("a:p"));
    }

    @Test
    void invaderWaveEntity() {
        // A non-blank description is kept as given, surrounding spaces included.
        assertDecoded("WaveEntity[type=apotheosis:invader, fields={'invader':'a:i','count':2,'desc':' D '}]",
            createInvaderWaveEntity("a:i", 2, " D "));
    }

    @Test
    void trueRandomInvaderWaveEntity() {
        assertDecoded("WaveEntity[type=apotheosis:true_random_invader, fields={'count':3,'desc':'D'}]",
            createTrueRandomInvaderWaveEntity(3, "D"));
    }

    @Test
    void eliteWaveEntity() {
        assertDecoded("WaveEntity[type=apotheosis:elite, fields={'base_entity':{'x':1},'elite':'a:e','desc':'D'}]",
            createEliteWaveEntity("a:e", "{\"x\":1}", "D"));
    }

    @Test
    void affixWaveModifier() {
        assertDecoded("WaveModifier[type=apotheosis:affix, fields={'affix_chance':0.5,'rarities':['a:r']}]",
            createAffixWaveModifier(0.5f, "a:r"));
    }

    @Test
    void passengerWaveModifier() {
        assertDecoded("WaveModifier[type=apotheosis:passenger, fields={'entity':{'x':1}}]",
            createPassengerWaveModifier("{\"x\":1}"));
    }

    @Test
    void buildersRefuseWithoutApotheosis() {
        System.clearProperty("mods");
        assertFalse(isLoaded());
        Exception error = assertThrows(IllegalStateException.class, () -> createGemReward("a:p"));
        assertEquals("使用Apotheosis网关Boss或词缀奖励需要安装Apotheosis。", error.getMessage());
    }

    @Test
    void idsAreNormalisedOrRejected() {
        // An id without a colon takes the minecraft namespace, so rare becomes minecraft:rare.
        assertDecoded("WaveEntity[type=apotheosis:boss, fields={'boss':'minecraft:rare'}]",
            createBossWaveEntity("rare"));
        // The space falls outside the allowed characters, so parsing rejects the id.
        assertThrows(IllegalArgumentException.class, () -> createBossWaveEntity("Bad Id"));
    }

    @Test
    void idListsDropBlanksAndNeverGoMissing() {
        // Null and whitespace-only entries are dropped, leaving only a:p.
        assertDecoded("Reward[type=apotheosis:gem, fields={'purities':['a:p']}]",
            createGemReward(null, " ", "a:p"));
        // A null array still yields an empty purities list rather than omitting the field.
        assertDecoded("Reward[type=apotheosis:gem, fields={'purities':[]}]", createGemReward((String[]) null));
    }

    @Test
    void blankDescriptionsAreLeftOut() {
        for (String blank : new String[] {null, " "}) {
            assertDecoded("WaveEntity[type=apotheosis:true_random_invader, fields={'count':1}]",
                createTrueRandomInvaderWaveEntity(1, blank));
        }
    }

    @Test
    void affixWaveModifierLeavesOutMissingRarities() {
        // Unlike the gem reward, an affix modifier given no rarities omits the rarities field
        // instead of writing an empty list.
        assertDecoded("WaveModifier[type=apotheosis:affix, fields={'affix_chance':0.25}]",
            createAffixWaveModifier(0.25f));
    }

    @Test
    void malformedEntityJsonThrowsBeforeDecoding() {
        // Without Apotheosis, decoding would throw IllegalStateException instead.
        System.clearProperty("mods");
        // Both builders parse their JSON argument first, so the broken text fails here even with
        // the mod list empty.
        assertThrows(JsonParseException.class, () -> createEliteWaveEntity("a:e", "{bad", null));
        assertThrows(JsonParseException.class, () -> createPassengerWaveModifier("{bad"));
    }
}
