/*
 * Each test reads its results from MinecraftServer.LOG. run empties the log, runs the console
 * lines and returns a copy, and the helpers match prefixes or substrings in that copy.
 */
package briravo.pukpuk;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;

import briravo.pukpuk.component.BriravoComponent;
import briravo.pukpuk.config.BriravoConfig;

/**
 * Starts the mod in the stand-in game once, then a new game for each test with the default
 * config, less its randomness: no random farts and no lucky cloud.
 */
abstract class GameTest {
    @BeforeEach
    void newGame() throws Exception {
        Main.start();
        BriravoConfig defaults = new BriravoConfig();
        // Briravo.CONFIG is final, so its public instance fields are overwritten one by one from a
        // fresh BriravoConfig, skipping static fields.
        for (Field field : BriravoConfig.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.set(Briravo.CONFIG, field.get(defaults));
            }
        }
        Briravo.CONFIG.enableRandomFarts = false;
        Briravo.CONFIG.luckyToxinChance = 0.0F;
        // Saving lets tests that read the file start from the defaults.
        Briravo.CONFIG.save();
        // Undoes a HUD left hidden or a hold key left down by the previous test.
        run("hud show", "release H");
    }

    /** Runs console lines and returns what they printed. */
    static List<String> run(String... lines) {
        MinecraftServer.LOG.clear();
        for (String line : lines) {
            Main.run(line);
        }
        // Returns a copy, so the next run's clear cannot empty a list a test still holds.
        return new ArrayList<>(MinecraftServer.LOG);
    }

    static BriravoComponent component() {
        return BriravoComponent.get(Main.player());
    }

    static void assertPrinted(List<String> out, String start) {
        assertTrue(out.stream().anyMatch(line -> line.startsWith(start)), () -> "no line starting with \"" + start + "\" in " + out);
    }

    static boolean printed(List<String> out, String part) {
        return out.stream().anyMatch(line -> line.contains(part));
    }

    static void assertAdvancement(List<String> out, String id, boolean granted) {
        // The space after the id stops a match on a longer id that begins with it.
        assertTrue(printed(out, "advancement briravo:" + id + " ") == granted, () -> id + (granted ? " not granted in " : " granted in ") + out);
    }
}
