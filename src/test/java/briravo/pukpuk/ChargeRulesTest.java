/*
 * Checks the charge rules on a BriravoComponentImpl built in the test, and checks food, the codecs
 * and the HUD through the running game. Tests change fields of the shared Briravo.CONFIG freely,
 * because GameTest resets them before the next test.
 */
package briravo.pukpuk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2487;

import org.junit.jupiter.api.Test;

import briravo.pukpuk.component.BriravoComponentImpl;
import briravo.pukpuk.level.BriravoLevel;
import briravo.pukpuk.packet.BriravoPackets;

/** The rules beneath the charge: levels, the component, food, the sync payload and the HUD. */
class ChargeRulesTest extends GameTest {
    @Test
    void levelsByChargeBandAndByNumber() {
        // Charge falls into bands of ten: 1 to 10 is level 1, 11 starts level 2, and anything
        // above 140 is level 15, while zero or less is NONE. fromNumber answers NONE outside 1 to
        // 15.
        assertEquals(BriravoLevel.NONE, BriravoLevel.fromCharge(-3));
        assertEquals(BriravoLevel.NONE, BriravoLevel.fromCharge(0));
        assertEquals(BriravoLevel.LEVEL_1, BriravoLevel.fromCharge(1));
        assertEquals(BriravoLevel.LEVEL_1, BriravoLevel.fromCharge(10));
        assertEquals(BriravoLevel.LEVEL_2, BriravoLevel.fromCharge(11));
        assertEquals(BriravoLevel.LEVEL_14, BriravoLevel.fromCharge(140));
        assertEquals(BriravoLevel.LEVEL_15, BriravoLevel.fromCharge(141));
        assertEquals(BriravoLevel.LEVEL_15, BriravoLevel.fromCharge(999));
        assertEquals(BriravoLevel.LEVEL_15, BriravoLevel.fromNumber(15));
        assertEquals(BriravoLevel.NONE, BriravoLevel.fromNumber(0));
        assertEquals(BriravoLevel.NONE, BriravoLevel.fromNumber(16));
    }

    @Test
    void chargeStopsAtTheNaturalCapAndMaxChargeButKeepsWhatIsAboveIt() {
        BriravoComponentImpl component = new BriravoComponentImpl();
        // With the natural cap at level 5, added charge stops at 50, which is five bands of ten.
        Briravo.CONFIG.maxNaturalFartLevel = 5;
        component.addCharge(100);
        assertEquals(50, component.getCharge());
        // A negative amount leaves the charge at 50 rather than lowering it.
        component.addCharge(-20);
        assertEquals(50, component.getCharge());
        Briravo.CONFIG.maxNaturalFartLevel = 15;
        Briravo.CONFIG.maxCharge = 120;
        component.addCharge(100);
        // The lower limit wins: level 15 would allow 150, but maxCharge is 120.
        assertEquals(120, component.getCharge());
        component.setCharge(-4);
        assertEquals(0, component.getCharge());
        Briravo.CONFIG.maxNaturalFartLevel = 5;
        // A charge of 110 set directly stays above the cap of 50, and adding more neither raises
        // it nor cuts it.
        component.setCharge(110);
        component.addCharge(10);
        assertEquals(110, component.getCharge());
    }

    @Test
    void gainsComeEachBaseIntervalBelowTheSoftCapAndEachOverchargeIntervalAtIt() {
        BriravoComponentImpl component = new BriravoComponentImpl();
        component.setCharge(80);
        // The gain fires on a tick that starts with the countdown at zero: 80 becomes 90, and the
        // countdown restarts at the base 100.
        component.setTicksUntilCharge(0);
        component.tick();
        assertEquals(90, component.getCharge());
        assertEquals(100, component.getTicksUntilCharge());
        component.setTicksUntilCharge(0);
        component.tick();
        assertEquals(100, component.getCharge());
        // Reaching the soft cap of 100 switches the restart to the overcharge interval of 500.
        assertEquals(500, component.getTicksUntilCharge());
        component.setChargingBoost(true);
        component.setTicksUntilCharge(2);
        component.tick();
        // The boosted countdown stops at 0 and does not go below it.
        assertEquals(0, component.getTicksUntilCharge());
        component.consume();
        assertEquals(0, component.getCharge());
        // consume empties the charge, and because the charge is below the soft cap again, the
        // countdown restarts at the base 100.
        assertEquals(100, component.getTicksUntilCharge());
    }

    @Test
    void nbtRoundTripAndMissingKeys() {
        BriravoComponentImpl saved = new BriravoComponentImpl();
        saved.setCharge(77);
        saved.setTicksUntilCharge(13);
        saved.setChargingBoost(true);
        BriravoComponentImpl read = new BriravoComponentImpl();
        read.fromNbt(saved.toNbt());
        assertEquals(77, read.getCharge());
        assertEquals(13, read.getTicksUntilCharge());
        assertTrue(read.isChargingBoost());
        read.fromNbt(new class_2487());
        assertEquals(0, read.getCharge());
        assertEquals(100, read.getTicksUntilCharge());
        assertFalse(read.isChargingBoost());
    }

    @Test
    void foodGainSlowsAboveTheSoftCap() {
        component().setCharge(95);
        run("eat minecraft:bread");
        // Bread adds 20 below the cap (see JobsTest), but from 95 only 12 arrive and from 107 only
        // 10, so gains above 100 are reduced.
        assertEquals(107, component().getCharge());
        run("eat minecraft:bread");
        assertEquals(117, component().getCharge());
        Briravo.CONFIG.overchargeFoodEfficiencyPercent = 1;
        run("eat briravo:poop");
        // Even at 1 percent, the 4 points from poop still add 1 above the cap.
        assertEquals(118, component().getCharge());
    }

    @Test
    void syncPayloadSurvivesItsCodec() {
        BriravoPackets.SyncPayload payload = new BriravoPackets.SyncPayload(125, 13, 42, true, 100, 150);
        // transfer runs the payload through each direction's registered codec, and records compare
        // field by field, so equality means every field survived.
        assertEquals(payload, PayloadTypeRegistry.playS2C().transfer(payload));
        BriravoPackets.HoldingChargePayload holding = new BriravoPackets.HoldingChargePayload(true);
        assertEquals(holding, PayloadTypeRegistry.playC2S().transfer(holding));
    }

    @Test
    void hudPercentagesAndFillsAtAndOverTheSoftCap() {
        BriravoClient.getHud().update(100, 10, 0, false, 100, 150);
        List<String> atCap = run(JobsTest.DRAW);
        // The full bar spans x 299 to 417, which is 118 pixels. At exactly the soft cap the fifth
        // drawn line is not a fill, so no overcharge strip is drawn.
        assertEquals("fill 299 198 417 210 #FF24C82C", atCap.get(2));
        assertFalse(atCap.get(4).startsWith("fill"), atCap::toString);
        assertTrue(printed(atCap, "Fart level 10: 100% (+0% overcharge)"));
        BriravoClient.getHud().update(125, 13, 0, false, 100, 150);
        List<String> over = run(JobsTest.DRAW);
        assertEquals("fill 299 198 417 210 #FF1EE329", over.get(2));
        // 25 of the 50 points between soft cap 100 and max 150 give +50%, and a strip from 299 to
        // 358 (half of 118) along the lower part of the bar.
        assertTrue(over.get(4).startsWith("fill 299 206 358 210 "), over::toString);
        assertTrue(printed(over, "Fart level 13: 100% (+50% overcharge)"));
    }
}
