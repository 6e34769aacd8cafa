/*
 * Fires farts through /briravo trigger, which uses no charge, after console lines set up blocks,
 * entities, position or config. It then reads the printed log for sounds, particles, clouds,
 * damage, block changes and advancements, so each outcome follows from the level and the
 * surroundings.
 */
package briravo.pukpuk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The rules of BriravoManager, each fart by the trigger command at a chosen level. */
class FartEffectsTest extends GameTest {
    /**
     * run clears the log on each call, so only the trigger's own lines come back, without the
     * setup's.
     */
    static List<String> fart(int level, String... before) {
        run(before);
        return run("/briravo trigger " + level);
    }

    @Test
    void eachLevelsSoundIsFoundAndTheTopLevelsGrantTheirAdvancements() {
        for (int level = 1; level <= 15; level++) {
            List<String> out = fart(level);
            assertPrinted(out, "sound briravo:briravo_level_" + level + " volume");
            // jet_fart belongs to level 11 alone, not to 11 and above.
            assertAdvancement(out, "jet_fart", level == 11);
            assertAdvancement(out, "level_15_fart", level == 15);
        }
    }

    @Test
    void placeDecidesParticlesCloudAndAdvancements() {
        List<String> plain = fart(6);
        assertPrinted(plain, "particles dust #00FF00");
        assertPrinted(plain, "spawned area_effect_cloud#");
        for (String id : List.of("underwater_fart", "lava_fart", "nether_fart", "end_fart")) {
            assertAdvancement(plain, id, false);
        }
        // Water at head height turns the dust into bubbles and suppresses the cloud.
        List<String> water = fart(6, "place water 0 2 0");
        assertPrinted(water, "particles bubble");
        assertFalse(printed(water, "particles dust"));
        assertFalse(printed(water, "area_effect_cloud"));
        assertAdvancement(water, "underwater_fart", true);

        List<String> lava = fart(1, "place lava 0 2 0");
        // Lava there deals 4 damage even at level 1.
        assertPrinted(lava, "damage 4.00 from lava to Player");
        assertAdvancement(lava, "lava_fart", true);
        assertAdvancement(fart(1, "move 0.5 1 0.5 0 0 the_nether"), "nether_fart", true);
        assertAdvancement(fart(1, "move 0.5 1 0.5 0 0 the_end"), "end_fart", true);
    }

    @Test
    void heightAndAirborneLaunch() {
        List<String> ground = fart(8);
        assertPrinted(ground, "velocity of Player set to 0.00 0.34 0.22");
        assertAdvancement(ground, "air_fart", false);
        // 250 is too low for either advancement and 251 is high enough, so the height limit lies
        // between them.
        List<String> low = fart(7, "move 0.5 250 0.5");
        assertAdvancement(low, "high_altitude_fart", false);
        assertAdvancement(low, "air_fart", false);
        assertFalse(printed(low, "velocity of Player"));
        List<String> air = fart(8, "move 0.5 251 0.5");
        assertAdvancement(air, "high_altitude_fart", true);
        assertAdvancement(air, "air_fart", true);
    }

    @Test
    void cloudFromTheThresholdOrByLuckBelowIt() {
        assertFalse(printed(fart(4), "area_effect_cloud"));
        assertPrinted(fart(5), "spawned area_effect_cloud#");
        assertTrue(printed(fart(5), "duration 800 particle dust #00FF00 effects [nausea 120 0]"));
        Briravo.CONFIG.luckyToxinChance = 1.0F;
        // With a certain chance, level 5 still gets the normal cloud and no lucky_toxin. Luck
        // applies only below the threshold, where level 4 gets a shorter poison cloud.
        assertAdvancement(fart(5), "lucky_toxin", false);
        List<String> lucky = fart(4);
        assertTrue(printed(lucky, "duration 300 particle dust #00FF00 effects [poison 60 0]"));
        assertAdvancement(lucky, "lucky_toxin", true);
        Briravo.CONFIG.enableToxicCloud = false;
        // Turning the cloud off removes it even at the threshold.
        assertFalse(printed(fart(5), "area_effect_cloud"));
    }

    @Test
    void cropsGrowOnlyFromSmallFarts() {
        // A 7 by 7 wheat field around the origin: level 6 grows none of it, and level 5 grows
        // some.
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                run("place wheat " + x + " 1 " + z);
            }
        }
        assertFalse(printed(fart(6), "wheat[age="));
        List<String> small = fart(5);
        assertPrinted(small, "particles happy_villager x4");
        assertAdvancement(small, "fertilize_plants_with_fart", true);
    }

    @Test
    void fireOnlyNearHeatAndSoulFireOverSoulSand() {
        assertFalse(printed(fart(1), " fire"));
        // The torch gives heat and soul sand lies under all nine spots around the origin, so every
        // fire placed must be soul fire.
        List<String> torch = fart(1, "place torch 1 1 0", "place soul_sand 0 0 0", "place soul_sand 1 0 1",
            "place soul_sand -1 0 -1", "place soul_sand -1 0 0", "place soul_sand 0 0 1", "place soul_sand 0 0 -1",
            "place soul_sand 1 0 -1", "place soul_sand -1 0 1");
        assertPrinted(torch, "block set");
        assertTrue(torch.stream().filter(line -> line.startsWith("block set")).allMatch(line -> line.endsWith(" soul_fire")), torch::toString);
        assertAdvancement(torch, "ignite_fart", true);
        // With the torch gone, a magma block at 2 0 0 gives enough heat on its own.
        run("place air 1 1 0", "place magma_block 2 0 0");
        assertPrinted(fart(1), "block set");
    }

    @Test
    void knockbackFromTenExplosionsAndChestsFromThirteen() {
        // The zombie and the chest stay in the world for the later farts in this test.
        List<String> nine = fart(9, "summon zombie 2 1 0.5", "place chest 2 1 2");
        assertFalse(printed(nine, "velocity of zombie"));
        assertFalse(printed(nine, "explosion"));
        assertPrinted(fart(10), "velocity of zombie");
        List<String> thirteen = fart(13);
        assertEquals(1, thirteen.stream().filter(line -> line.startsWith("explosion")).count());
        assertPrinted(thirteen, "block broken 2 1 2 chest, dropped");
        assertAdvancement(thirteen, "break_chest_with_fart", true);
        // Level 13 makes one explosion and level 15 makes five.
        assertEquals(5, fart(15).stream().filter(line -> line.startsWith("explosion")).count());
        Briravo.CONFIG.enableTerrainDestruction = false;
        assertFalse(printed(fart(15), "explosion"));
    }

    @Test
    void plantsBreakAtTheTopLevel() {
        // Tall grass breaks but does not count as a flower.
        List<String> grass = fart(15, "place tall_grass 20 1 0");
        assertPrinted(grass, "block broken 20 1 0 tall_grass");
        assertAdvancement(grass, "break_flower_with_fart", false);
        List<String> flower = fart(15, "place dandelion 0 2 5", "place dandelion 29 1 0");
        assertPrinted(flower, "block broken 0 2 5 dandelion");
        // Blocks 20 out break and 29 out do not, so the reach of level 15 ends between them. Level
        // 14 breaks nothing, even 3 blocks away.
        assertFalse(printed(flower, "block broken 29 1 0"));
        assertAdvancement(flower, "break_flower_with_fart", true);
        assertFalse(printed(fart(14, "place dandelion 0 1 3"), "block broken"));
    }

    @Test
    void killsAndTargetsGrantTheirAdvancements() throws Exception {
        List<String> players = fart(1, "summon player 1.5 1 0.5 0.5");
        assertPrinted(players, "advancement briravo:died_to_fart (Gassed) granted to Player2");
        assertAdvancement(players, "kill_player_with_fart", true);
        assertAdvancement(players, "kill_mob_with_fart", false);

        // A fresh game removes Player2 before the mob part.
        newGame();
        List<String> mobs = fart(1, "summon zombie 1 1 0 0.5", "summon zombie -1 1 0 0.5", "summon iron_golem 0 1 1 0.5",
            "summon zombie 0 1 -1 20");
        // The three summoned with 0.5 die and the one with 20 survives; three deaths in one fart
        // also grant multi_kill_fart.
        assertEquals(3, mobs.stream().filter(line -> line.startsWith("death of")).count());
        assertAdvancement(mobs, "kill_mob_with_fart", true);
        assertAdvancement(mobs, "multi_kill_fart", true);
        assertAdvancement(mobs, "kill_golem_with_fart", true);
        assertAdvancement(mobs, "kill_player_with_fart", false);

        // An adult rabbit does not count. Level 15 reaches the ghast 20 blocks away and the dragon
        // about 32 blocks away.
        assertAdvancement(fart(1, "summon rabbit 0 1 -1 20"), "fart_on_baby_rabbit", false);
        List<String> targets = fart(15, "summon rabbit 2 1 0 20 baby", "summon ghast 0 1 20 20", "summon ender_dragon 10 1 -30 200");
        assertAdvancement(targets, "fart_on_baby_rabbit", true);
        assertAdvancement(targets, "fart_on_ghast", true);
        assertAdvancement(targets, "fart_on_ender_dragon", true);
    }

    @Test
    void nauseaChainAndSilentDay() throws Exception {
        assertAdvancement(fart(1), "nausea_chain_fart", false);
        // Poop leaves the player with nausea, so the next fart chains.
        assertAdvancement(fart(1, "eat briravo:poop"), "nausea_chain_fart", true);
        assertAdvancement(fart(1, "tick 23999"), "silent_day", false);
        // The gap since the last fart must reach 24000 ticks, and 23999 is one short.
        assertAdvancement(fart(1, "tick 24000"), "silent_day", true);
        newGame();
        fart(1);
        // Leaving and joining between the farts stops a 24000-tick gap from counting.
        assertAdvancement(fart(1, "leave", "join", "tick 24000"), "silent_day", false);
    }

    @Test
    void poopDropsOnlyAboveLevelFive() {
        boolean dropped = false;
        for (int i = 0; i < 10; i++) {
            // Ten rounds because drops are random: at least one level 15 fart must drop, and no
            // level 5 fart may.
            assertFalse(printed(fart(5), "dropped"));
            dropped |= printed(fart(15), "dropped");
        }
        assertTrue(dropped);
        Briravo.CONFIG.enablePoopSpawnFromFart = false;
        for (int i = 0; i < 10; i++) {
            assertFalse(printed(fart(15), "dropped"));
        }
    }
}
