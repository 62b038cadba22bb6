/*
 * Calls each ApotheosisGatewayCompat builder once with sample ids and prints each result, after
 * first printing whether Apotheosis is reported loaded. That check matters because the tests show
 * a builder throwing IllegalStateException when Apotheosis is not loaded.
 */
import com.hp.gatewaysjs.compat.ApotheosisGatewayCompat;

/**
 * The scripts' part: calls each builder once with sample ids and prints what comes back.
 */
public class Example {

    public static void main(String[] args) {
        System.out.println("isLoaded: " + ApotheosisGatewayCompat.isLoaded());
        System.out.println(ApotheosisGatewayCompat.createBossWaveEntity("apotheosis:knight"));
        // The id epic has no namespace, so it is normalised to minecraft:epic.
        System.out.println(ApotheosisGatewayCompat.createAffixItemReward("apotheosis:rare", "epic"));
        System.out.println(ApotheosisGatewayCompat.createGemReward("apotheosis:flawless"));
        System.out.println(ApotheosisGatewayCompat.createTrueRandomGemReward("apotheosis:perfect"));
        System.out.println(ApotheosisGatewayCompat.createInvaderWaveEntity("apotheosis:craig", 2, "Craig"));
        System.out.println(ApotheosisGatewayCompat.createTrueRandomInvaderWaveEntity(3, null));
        System.out.println(ApotheosisGatewayCompat.createEliteWaveEntity("apotheosis:brute", "{\"x\":1}", "Brute"));
        System.out.println(ApotheosisGatewayCompat.createAffixWaveModifier(0.5f, "apotheosis:rare"));
        System.out.println(ApotheosisGatewayCompat.createPassengerWaveModifier("{\"entity\":\"bat\"}"));
    }
}
