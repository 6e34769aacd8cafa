/*
 * Drives the whole mod through console lines: ticks, key presses and releases, eating, item use,
 * throws, commands and HUD draws. It then checks the component's state, the printed log and the
 * config file. Figures such as the 100-tick countdown and the 10-point gain come from the defaults
 * GameTest restores.
 */
package briravo.pukpuk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import briravo.pukpuk.registry.BriravoContent;

/** One test for each job in JOBS.md, driven through the stand-in game's console. */
class JobsTest extends GameTest {
    /**
     * Renders the HUD to an image and prints its fills and text, which the HUD tests index by
     * position.
     */
    static final String DRAW = "draw target/test-hud.png";
    static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("briravo.json");

    @Test
    void startRegistersContentKeysCommandsAndWritesTheConfig() {
        // poop and poop_grenade are looked up in two registries and gas_boost in a third.
        assertNotNull(class_7923.field_41178.get(class_2960.method_60655("briravo", "poop")));
        assertNotNull(class_7923.field_41178.get(class_2960.method_60655("briravo", "poop_grenade")));
        assertNotNull(class_7923.field_41177.get(class_2960.method_60655("briravo", "poop_grenade")));
        assertNotNull(class_7923.field_41179.get(class_2960.method_60655("briravo", "gas_boost")));
        assertNotNull(EntityRendererRegistry.FACTORIES.get(BriravoContent.POOP_GRENADE_ENTITY_TYPE));
        assertEquals(2, KeyBindingHelper.KEY_BINDINGS.size());
        assertTrue(Files.exists(CONFIG_FILE));
        assertEquals(List.of("feedback: passive_charge_amount=10"), run("/briravo config passive_charge_amount"));
    }

    @Test
    void passiveChargeGrowsEachIntervalAndReachesTheHud() {
        // The default countdown of 100 runs out over 100 ticks, and the gain lands on the next
        // tick.
        run("tick 100");
        assertEquals(0, component().getCharge());
        run("tick 1");
        assertEquals(10, component().getCharge());
        assertTrue(printed(run(DRAW), "Fart level 1: 10% (+0% overcharge)"));
    }

    @Test
    void holdingTheHoldKeyRunsTheCountdownFaster() {
        run("hold H", "tick 10");
        assertTrue(component().isChargingBoost());
        // While H is held the countdown drops 3 per tick, from 100 to 70 in 10 ticks. Ten more
        // unboosted ticks take it to 60.
        assertEquals(70, component().getTicksUntilCharge());
        // The HUD shows the raw countdown at 20 ticks a second, so 70 ticks reads as 3.5s.
        assertTrue(printed(run(DRAW), "Charging fast: next in 3.5s"));
        run("release H", "tick 10");
        assertFalse(component().isChargingBoost());
        assertEquals(60, component().getTicksUntilCharge());
    }

    @Test
    void triggerKeyFartsAtTheChargesLevelAndEmptiesIt() {
        assertFalse(printed(run("press G"), "sound briravo:"));
        // 45 falls in the 41 to 50 band, so the fart is level 5. Firing also clears the boost that
        // H holds.
        component().setCharge(45);
        run("hold H");
        List<String> out = run("press G", DRAW);
        assertPrinted(out, "sound briravo:briravo_level_5 ");
        assertEquals(0, component().getCharge());
        assertFalse(component().isChargingBoost());
        assertTrue(printed(out, "Fart level 0: 0%"));
        run("release H");
    }

    @Test
    void fartEffectsGrowWithTheLevel() {
        component().setCharge(95);
        // From 95 the fart is level 10. The zombie beside the player dies, and level_5_fart is
        // still granted at level 10.
        List<String> out = run("summon zombie 3 1 0.5 1", "press G");
        assertPrinted(out, "sound briravo:briravo_level_10 ");
        assertPrinted(out, "particles dust #00FF00");
        assertPrinted(out, "effect nausea 280 2 on zombie");
        assertPrinted(out, "velocity of zombie");
        assertPrinted(out, "death of zombie");
        assertPrinted(out, "spawned area_effect_cloud");
        // The launch is 0.70 up and 0.70 forward here, against 0.34 and 0.22 at level 8 in
        // FartEffectsTest.
        assertPrinted(out, "velocity of Player set to 0.00 0.70 0.70");
        assertAdvancement(out, "first_fart", true);
        assertAdvancement(out, "level_5_fart", true);
        assertAdvancement(out, "kill_mob_with_fart", true);
        assertAdvancement(out, "jet_fart", false);
    }

    @Test
    void triggerCommandFartsAtTheChosenLevelWithoutUsingCharge() {
        component().setCharge(33);
        assertPrinted(run("/briravo trigger 7"), "sound briravo:briravo_level_7 ");
        assertEquals(33, component().getCharge());
        // Level 0 is refused by the argument's range before the command runs.
        assertEquals(List.of("error: Integer must not be less than 1, found 0"), run("/briravo trigger 0"));
    }

    @Test
    void randomFartsSpendTheChargeAfterTheWaitOnlyWhenOn() {
        component().setCharge(30);
        assertFalse(printed(run("tick 40"), "sound briravo:"));
        Briravo.CONFIG.enableRandomFarts = true;
        // This tick draws a wait from the default range. Once min and max drop to 20, tickPlayer
        // cuts that wait to 20 and subtracts 1, so after 19 ticks it is at 1 and the 20th tick
        // reaches 0 and fires.
        run("tick 1");
        component().setCharge(30);
        Briravo.CONFIG.randomFartMinIntervalTicks = 20;
        Briravo.CONFIG.randomFartMaxIntervalTicks = 20;
        assertFalse(printed(run("tick 19"), "sound briravo:"));
        // A charge of 30 is level 3, and the random fart spends all of it.
        assertPrinted(run("tick 1"), "sound briravo:briravo_level_3 ");
        assertEquals(0, component().getCharge());
    }

    @Test
    void configCommandsListGetAndSet() throws Exception {
        List<String> list = run("/briravo config");
        assertEquals(6, list.size());
        assertEquals("feedback: charge: passive=10, soft_cap=100, max=150, base_ticks=100, overcharge_ticks=500", list.get(0));
        assertEquals(List.of("feedback: max_charge=200"), run("/briravo config MAX_CHARGE 200"));
        assertEquals(List.of("feedback: max_charge=200"), run("/briravo config max_charge"));
        String saved = Files.readString(CONFIG_FILE);
        assertTrue(saved.contains("\"maxCharge\": 200"));
        assertEquals(List.of("error: Unknown config key: nope"), run("/briravo config nope 1"));
        assertEquals(List.of("error: Expected boolean, got: maybe"), run("/briravo config hud_show_details maybe"));
        // The two failed sets leave the file exactly as it was saved after the 200.
        assertEquals(saved, Files.readString(CONFIG_FILE));
        // The upper-case prefix still matches the lower-case keys.
        assertEquals(List.of("suggestions: [hud_bar_width, hud_offset_x, hud_offset_y, hud_show_details]"), run("suggest /briravo config HUD_"));
    }

    @Test
    void eatingAndDrinkingAddCharge() {
        run("eat minecraft:bread");
        // Bread adds 20, poop adds 4 along with nausea and poison, and the gas boost drink adds
        // 100.
        assertEquals(20, component().getCharge());
        List<String> out = run("eat briravo:poop");
        assertEquals(24, component().getCharge());
        assertPrinted(out, "effect nausea 200 0 on Player");
        assertPrinted(out, "effect poison 120 0 on Player");
        assertAdvancement(out, "eat_poop", true);
        run("drink briravo:gas_boost");
        assertEquals(124, component().getCharge());
    }

    @Test
    void poopGrowsCropsAndIsUsedOnlyThen() {
        List<String> out = run("place wheat 2 1 2", "use briravo:poop 2 1 2");
        assertPrinted(out, "block set 2 1 2 wheat[age=");
        assertPrinted(out, "particles happy_villager x8");
        assertPrinted(out, "sound minecraft:item.bone_meal.use");
        assertPrinted(out, "use: success, holding 63 briravo:poop");
        // On a block with no crop the use passes and the stack stays at 63, so poop is spent only
        // when it grows something.
        assertEquals(List.of("use: pass, holding 63 briravo:poop"), run("use briravo:poop 3 0 3"));
    }

    @Test
    void grenadeFliesLandsAndGasesTheSpot() {
        assertPrinted(run("throw briravo:poop_grenade"), "use: success, holding 15 briravo:poop_grenade");
        List<String> out = run("tick 40");
        assertPrinted(out, "sound briravo:briravo_level_7 ");
        // After 40 ticks the grenade has landed and gassed its spot like a level 7 fart: thirteen
        // fires at y 1, a poison and nausea cloud, and the entity removed.
        assertTrue(out.stream().filter(line -> line.matches("block set -?\\d+ 1 -?\\d+ fire")).count() == 13, out::toString);
        assertTrue(printed(out, "effects [poison 100 0, nausea 100 0]"));
        assertPrinted(out, "removed poop_grenade#");
    }

    @Test
    void brewingCompostingAndCreativeTabs() {
        assertEquals(List.of("brewed 1 minecraft:potion[gas_boost]"), run("brew minecraft:awkward briravo:poop"));
        assertEquals(List.of("compost chance of briravo:poop: 0.85"), run("compost briravo:poop"));
        assertEquals(List.of("tab ingredients: [1 briravo:poop, 1 briravo:poop_grenade]"), run("tab ingredients"));
        assertEquals(List.of("tab food_and_drink: [1 briravo:poop, 1 minecraft:potion[gas_boost]]"), run("tab food_and_drink"));
    }

    @Test
    void stateIsSavedReadBackAndCopiedOnRespawn() {
        component().setCharge(37);
        component().setTicksUntilCharge(55);
        component().setChargingBoost(true);
        // Leaving and joining round-trips all three fields through saving and loading.
        run("leave", "join");
        assertEquals(37, component().getCharge());
        assertEquals(55, component().getTicksUntilCharge());
        assertTrue(component().isChargingBoost());
        component().setCharge(12);
        List<String> out = run("respawn", DRAW);
        // Respawn carries the charge and the countdown over, and 12 is level 2 and 12% of the soft
        // cap.
        assertEquals(12, component().getCharge());
        assertEquals(55, component().getTicksUntilCharge());
        assertTrue(printed(out, "Fart level 2: 12%"));
    }

    @Test
    void hudDrawsTheBarWhereTheConfigPlacesIt() {
        component().setCharge(50);
        List<String> out = run("tick 1", DRAW);
        // 50 is half the soft cap, so the bar fills 299 to 358, which is 59 of the 118 pixels.
        assertEquals("fill 299 198 358 210 #FF2E9B31", out.get(2));
        assertTrue(printed(out, "Fart level 5: 50% (+0% overcharge)"));
        // One tick takes the countdown from 100 to 99, which the HUD shows as 4.9s.
        assertTrue(printed(out, "Next charge in 4.9s"));
        run("/briravo config hud_offset_x 20", "/briravo config hud_show_details off");
        out = run(DRAW);
        assertEquals("fill 288 197 408 211 #E0000000", out.get(0));
        assertFalse(printed(out, "Next charge"));
        // With the HUD hidden, a draw only reports the written file.
        assertEquals(List.of("wrote target/test-hud.png"), run("hud hide", DRAW));
    }
}
