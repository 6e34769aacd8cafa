/*
 * Exercises BriravoConfig through its JSON file. It covers load from out-of-range, missing, empty
 * and broken content, setValue and getValue on the shared Briravo.CONFIG, and a file left
 * unchanged when a set fails. FILE is the same path JobsTest checks.
 */
package briravo.pukpuk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import briravo.pukpuk.config.BriravoConfig;

/** The rules of BriravoConfig: sanitize, setValue and getValue, and load. */
class ConfigTest extends GameTest {
    static final Path FILE = JobsTest.CONFIG_FILE;

    @Test
    void loadClampsEachBoundAfterTheOneItDependsOnAndWritesBack() throws Exception {
        // Every value here is out of range. The soft cap is raised to 10 first, so maxCharge is
        // judged against 10 and ends at 20, ten above it, just as setValue gives 110 with a cap of
        // 100.
        Files.writeString(FILE, "{\"softChargeCap\": 5, \"maxCharge\": 8, \"baseChargeTickInterval\": 5, \"overchargeTickInterval\": 8,"
            + " \"randomFartMinIntervalTicks\": 5, \"randomFartMaxIntervalTicks\": 8, \"explosionStartLevel\": 0, \"plantBreakLevel\": 0,"
            + " \"overchargeFoodEfficiencyPercent\": 101, \"maxNaturalFartLevel\": 16, \"luckyToxinChance\": -1, \"hudBarWidth\": 300}");
        BriravoConfig config = BriravoConfig.load();
        assertEquals(10, config.softChargeCap);
        assertEquals(20, config.maxCharge);
        assertEquals(10, config.overchargeTickInterval);
        assertEquals(20, config.randomFartMaxIntervalTicks);
        assertEquals(1, config.plantBreakLevel);
        // Single bounds: plantBreakLevel rises to 1, the food percent tops out at 100, the natural
        // level at 15 and the bar width at 220, and the chance bottoms out at 0.
        assertEquals(100, config.overchargeFoodEfficiencyPercent);
        assertEquals(15, config.maxNaturalFartLevel);
        assertEquals(0.0F, config.luckyToxinChance);
        assertEquals(220, config.hudBarWidth);
        String written = Files.readString(FILE);
        // The rewritten file holds the clamped values, and keys absent from the input, such as
        // hudShowDetails, appear at their defaults.
        assertTrue(written.contains("\"maxCharge\": 20") && written.contains("\"hudShowDetails\": true"), written);
    }

    @Test
    void setValueParsesEachTypeAndAnswersTheSanitizedValue() {
        BriravoConfig config = Briravo.CONFIG;
        // Keys match ignoring case and are answered in lower case, and values are trimmed before
        // parsing.
        assertEquals("hud_offset_x=42", config.setValue("HUD_Offset_X", " 42 "));
        assertEquals("toxic_cloud_radius=3.5", config.setValue("toxic_cloud_radius", "3.5"));
        // Booleans accept forms such as Off and 1, but not yes (see below).
        assertEquals("enable_toxic_cloud=false", config.setValue("enable_toxic_cloud", "Off"));
        assertEquals("enable_toxic_cloud=true", config.setValue("enable_toxic_cloud", "1"));
        assertEquals("max_charge=110", config.setValue("max_charge", "50"));
        assertEquals("3.5", config.getValue("TOXIC_CLOUD_RADIUS"));
        // A fresh load reads 110, so setValue also wrote the file.
        assertEquals("110", BriravoConfig.load().getValue("max_charge"));
    }

    @Test
    void badValuesAndUnknownKeysChangeNothing() throws Exception {
        BriravoConfig config = Briravo.CONFIG;
        String before = Files.readString(FILE);
        assertEquals("Expected integer, got: 1.5", assertThrows(IllegalArgumentException.class, () -> config.setValue("max_charge", "1.5")).getMessage());
        assertEquals("Expected float, got: big", assertThrows(IllegalArgumentException.class, () -> config.setValue("toxic_cloud_radius", "big")).getMessage());
        assertEquals("Expected boolean, got: yes", assertThrows(IllegalArgumentException.class, () -> config.setValue("hud_show_details", "yes")).getMessage());
        assertEquals("Unknown config key: colour", assertThrows(IllegalArgumentException.class, () -> config.setValue("colour", "1")).getMessage());
        assertThrows(IllegalArgumentException.class, () -> config.getValue("colour"));
        // 150 is the default, so none of the failed sets touched the field.
        assertEquals(150, config.maxCharge);
        assertEquals(before, Files.readString(FILE));
    }

    @Test
    void loadOfAMissingEmptyOrBrokenFileGivesTheDefaultsAndLeavesABrokenFileForRepair() throws Exception {
        for (String content : new String[] {null, "", "{ \"maxCharge\": "}) {
            Files.deleteIfExists(FILE);
            if (content != null) {
                Files.writeString(FILE, content);
            }
            BriravoConfig config = BriravoConfig.load();
            assertEquals(150, config.maxCharge);
            String written = Files.readString(FILE);
            // Missing and empty files are rewritten with defaults. A file that starts with a brace
            // but fails to parse keeps its text, while the loaded config still uses defaults.
            assertTrue(content != null && content.startsWith("{") ? written.equals(content) : written.contains("\"maxCharge\": 150"), written);
        }
    }
}
