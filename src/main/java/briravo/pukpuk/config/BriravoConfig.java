/*
 * Holds the tuning values, read from and written to briravo.json in the Fabric config directory
 * with Gson, and clamps them into valid ranges with sanitize. load builds the live instance.
 * setValue and getValue give commands string access by snake_case key, and setValue sanitizes and
 * saves after every change. describeLines formats all values for display, and getNaturalChargeCap
 * turns the natural level limit into a charge value through BriravoLevel.
 */
package briravo.pukpuk.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

import net.fabricmc.loader.api.FabricLoader;

import briravo.pukpuk.Briravo;
import briravo.pukpuk.level.BriravoLevel;

/**
 * Gson maps the camelCase field names to JSON keys in briravo.json. Commands use the snake_case
 * keys in SETTING_KEYS, setValue and getValue. A field added here needs an entry in all of these
 * and a bound in sanitize.
 */
public class BriravoConfig {
    /**
     * Pretty printing keeps the saved file readable for hand editing.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved when the class is loaded, so FabricLoader must already be available by then.
     */
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("briravo.json");

    /**
     * Charge gained each time the passive timer runs out. Sanitize keeps it at 1 or more.
     */
    public int passiveChargeAmount = 10;
    /**
     * At or above this charge, the component waits overchargeTickInterval between gains. It is
     * kept at 10 or more.
     */
    public int softChargeCap = 100;
    /**
     * Hard upper bound for setCharge and for passive gain. Sanitize keeps it above softChargeCap.
     */
    public int maxCharge = 150;
    /**
     * Ticks between passive gains below the soft cap, and the timer value after consume or when
     * saved data lacks one. It is kept at 10 or more.
     */
    public int baseChargeTickInterval = 100;
    /**
     * Never below baseChargeTickInterval after sanitize.
     */
    public int overchargeTickInterval = 500;

    public int foodChargeMultiplier = 4;
    public int overchargeFoodEfficiencyPercent = 50;
    /**
     * Countdown step per tick while the charging boost is on. At 1, the boost has no effect.
     */
    public int holdChargeMultiplier = 3;
    /**
     * Level whose maximum charge caps passive gain, kept within 1..15.
     */
    public int maxNaturalFartLevel = 15;

    public boolean enableRandomFarts = true;
    public int randomFartMinIntervalTicks = 2400;
    /**
     * Raised to the minimum when set below it, so the interval range is never inverted.
     */
    public int randomFartMaxIntervalTicks = 9600;

    public boolean enableToxicCloud = true;
    public int toxicCloudLevelThreshold = 5;
    public int toxicCloudDurationSeconds = 15;
    /**
     * Floor of 0.5 and no ceiling.
     */
    public float toxicCloudRadius = 2.75F;
    /**
     * Kept within 0.0..1.0.
     */
    public float luckyToxinChance = 0.01F;

    public int launchStartLevel = 8;
    public int explosionStartLevel = 13;
    /**
     * Raised to explosionStartLevel if lower, then capped at 15.
     */
    public int plantBreakLevel = 15;
    public boolean enableTerrainDestruction = true;
    public int plantBreakRadius = 28;
    public boolean enablePoopSpawnFromFart = true;

    /**
     * Clamped to 80..220.
     */
    public int hudBarWidth = 118;
    public int hudOffsetX = 10;
    /**
     * Floor of 24. hudOffsetX has only a floor of 0.
     */
    public int hudOffsetY = 42;
    public boolean hudShowDetails = true;

    /**
     * Same keys, in field order, that setValue and getValue accept. List.of makes the list
     * unmodifiable.
     */
    public static final List<String> SETTING_KEYS = List.of(
        "passive_charge_amount",
        "soft_charge_cap",
        "max_charge",
        "base_charge_tick_interval",
        "overcharge_tick_interval",
        "food_charge_multiplier",
        "overcharge_food_efficiency_percent",
        "hold_charge_multiplier",
        "max_natural_fart_level",
        "enable_random_farts",
        "random_fart_min_interval_ticks",
        "random_fart_max_interval_ticks",
        "enable_toxic_cloud",
        "toxic_cloud_level_threshold",
        "toxic_cloud_duration_seconds",
        "toxic_cloud_radius",
        "lucky_toxin_chance",
        "launch_start_level",
        "explosion_start_level",
        "plant_break_level",
        "enable_terrain_destruction",
        "plant_break_radius",
        "enable_poop_spawn_from_fart",
        "hud_bar_width",
        "hud_offset_x",
        "hud_offset_y",
        "hud_show_details"
    );

    /**
     * Every path sanitizes, and all but a failed read then save. The file on disk is therefore
     * rewritten in clamped form, with missing fields filled in, unless it could not be read; then
     * it is left as it is for repair.
     */
    public static BriravoConfig load() {
        // The first run writes a file with the defaults so there is something to edit.
        if (Files.notExists(CONFIG_PATH)) {
            BriravoConfig config = new BriravoConfig();
            config.sanitize();
            config.save();
            return config;
        }

        try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
            // Gson starts from the no-argument constructor, so keys absent from the file keep
            // their default field values.
            BriravoConfig config = GSON.fromJson(reader, BriravoConfig.class);
            // Gson returns null for an empty file, which is then treated as all defaults.
            if (config == null) {
                config = new BriravoConfig();
            }

            config.sanitize();
            config.save();
            return config;
        } catch (IOException | JsonParseException ex) {
            Briravo.LOGGER.error("Failed to read briravo config, using defaults", ex);
            BriravoConfig fallback = new BriravoConfig();
            fallback.sanitize();
            return fallback;
        }
    }

    /**
     * Failures are only logged, so callers cannot tell whether the write succeeded.
     */
    public void save() {
        // Creating the parent directories first lets the first save work on a fresh install.
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException ex) {
            Briravo.LOGGER.error("Failed to save briravo config", ex);
        }
    }

    public void sanitizeAndSave() {
        this.sanitize();
        this.save();
    }

    /**
     * Keys are matched without regard to case. An unknown key or an unparsable value throws
     * IllegalArgumentException before any assignment, so the config and the file stay unchanged.
     */
    public String setValue(String key, String rawValue) {
        String normalized = key.toLowerCase(Locale.ROOT);
        switch (normalized) {
            case "passive_charge_amount" -> this.passiveChargeAmount = parseInt(rawValue);
            case "soft_charge_cap" -> this.softChargeCap = parseInt(rawValue);
            case "max_charge" -> this.maxCharge = parseInt(rawValue);
            case "base_charge_tick_interval" -> this.baseChargeTickInterval = parseInt(rawValue);
            case "overcharge_tick_interval" -> this.overchargeTickInterval = parseInt(rawValue);
            case "food_charge_multiplier" -> this.foodChargeMultiplier = parseInt(rawValue);
            case "overcharge_food_efficiency_percent" -> this.overchargeFoodEfficiencyPercent = parseInt(rawValue);
            case "hold_charge_multiplier" -> this.holdChargeMultiplier = parseInt(rawValue);
            case "max_natural_fart_level" -> this.maxNaturalFartLevel = parseInt(rawValue);
            case "enable_random_farts" -> this.enableRandomFarts = parseBoolean(rawValue);
            case "random_fart_min_interval_ticks" -> this.randomFartMinIntervalTicks = parseInt(rawValue);
            case "random_fart_max_interval_ticks" -> this.randomFartMaxIntervalTicks = parseInt(rawValue);
            case "enable_toxic_cloud" -> this.enableToxicCloud = parseBoolean(rawValue);
            case "toxic_cloud_level_threshold" -> this.toxicCloudLevelThreshold = parseInt(rawValue);
            case "toxic_cloud_duration_seconds" -> this.toxicCloudDurationSeconds = parseInt(rawValue);
            case "toxic_cloud_radius" -> this.toxicCloudRadius = parseFloat(rawValue);
            case "lucky_toxin_chance" -> this.luckyToxinChance = parseFloat(rawValue);
            case "launch_start_level" -> this.launchStartLevel = parseInt(rawValue);
            case "explosion_start_level" -> this.explosionStartLevel = parseInt(rawValue);
            case "plant_break_level" -> this.plantBreakLevel = parseInt(rawValue);
            case "enable_terrain_destruction" -> this.enableTerrainDestruction = parseBoolean(rawValue);
            case "plant_break_radius" -> this.plantBreakRadius = parseInt(rawValue);
            case "enable_poop_spawn_from_fart" -> this.enablePoopSpawnFromFart = parseBoolean(rawValue);
            case "hud_bar_width" -> this.hudBarWidth = parseInt(rawValue);
            case "hud_offset_x" -> this.hudOffsetX = parseInt(rawValue);
            case "hud_offset_y" -> this.hudOffsetY = parseInt(rawValue);
            case "hud_show_details" -> this.hudShowDetails = parseBoolean(rawValue);
            default -> throw new IllegalArgumentException("Unknown config key: " + key);
        }

        // Sanitizing may change the value just set, or a related one. Setting soft_charge_cap to
        // 200 with max_charge 150 also raises max_charge to 210.
        sanitizeAndSave();
        // The returned value is read after clamping. Setting hud_bar_width to 500 returns
        // "hud_bar_width=220".
        return normalized + "=" + getValue(normalized);
    }

    public String getValue(String key) {
        // Matches the same key set as setValue and also throws for unknown keys.
        return switch (key.toLowerCase(Locale.ROOT)) {
            case "passive_charge_amount" -> Integer.toString(this.passiveChargeAmount);
            case "soft_charge_cap" -> Integer.toString(this.softChargeCap);
            case "max_charge" -> Integer.toString(this.maxCharge);
            case "base_charge_tick_interval" -> Integer.toString(this.baseChargeTickInterval);
            case "overcharge_tick_interval" -> Integer.toString(this.overchargeTickInterval);
            case "food_charge_multiplier" -> Integer.toString(this.foodChargeMultiplier);
            case "overcharge_food_efficiency_percent" -> Integer.toString(this.overchargeFoodEfficiencyPercent);
            case "hold_charge_multiplier" -> Integer.toString(this.holdChargeMultiplier);
            case "max_natural_fart_level" -> Integer.toString(this.maxNaturalFartLevel);
            case "enable_random_farts" -> Boolean.toString(this.enableRandomFarts);
            case "random_fart_min_interval_ticks" -> Integer.toString(this.randomFartMinIntervalTicks);
            case "random_fart_max_interval_ticks" -> Integer.toString(this.randomFartMaxIntervalTicks);
            case "enable_toxic_cloud" -> Boolean.toString(this.enableToxicCloud);
            case "toxic_cloud_level_threshold" -> Integer.toString(this.toxicCloudLevelThreshold);
            case "toxic_cloud_duration_seconds" -> Integer.toString(this.toxicCloudDurationSeconds);
            case "toxic_cloud_radius" -> Float.toString(this.toxicCloudRadius);
            case "lucky_toxin_chance" -> Float.toString(this.luckyToxinChance);
            case "launch_start_level" -> Integer.toString(this.launchStartLevel);
            case "explosion_start_level" -> Integer.toString(this.explosionStartLevel);
            case "plant_break_level" -> Integer.toString(this.plantBreakLevel);
            case "enable_terrain_destruction" -> Boolean.toString(this.enableTerrainDestruction);
            case "plant_break_radius" -> Integer.toString(this.plantBreakRadius);
            case "enable_poop_spawn_from_fart" -> Boolean.toString(this.enablePoopSpawnFromFart);
            case "hud_bar_width" -> Integer.toString(this.hudBarWidth);
            case "hud_offset_x" -> Integer.toString(this.hudOffsetX);
            case "hud_offset_y" -> Integer.toString(this.hudOffsetY);
            case "hud_show_details" -> Boolean.toString(this.hudShowDetails);
            default -> throw new IllegalArgumentException("Unknown config key: " + key);
        };
    }

    /**
     * Returns six lines grouped by topic. The labels are shorter than the setting keys, so they
     * cannot be passed back to setValue.
     */
    public List<String> describeLines() {
        return List.of(
            "charge: passive=" + this.passiveChargeAmount
                + ", soft_cap=" + this.softChargeCap
                + ", max=" + this.maxCharge
                + ", base_ticks=" + this.baseChargeTickInterval
                + ", overcharge_ticks=" + this.overchargeTickInterval,
            "food/hold: food_multiplier=" + this.foodChargeMultiplier
                + ", overcharge_food_efficiency_percent=" + this.overchargeFoodEfficiencyPercent
                + ", hold_multiplier=" + this.holdChargeMultiplier
                + ", max_natural_fart_level=" + this.maxNaturalFartLevel,
            "random: enabled=" + this.enableRandomFarts
                + ", min_ticks=" + this.randomFartMinIntervalTicks
                + ", max_ticks=" + this.randomFartMaxIntervalTicks,
            "cloud: enabled=" + this.enableToxicCloud
                + ", start_level=" + this.toxicCloudLevelThreshold
                + ", duration_seconds=" + this.toxicCloudDurationSeconds
                + ", radius=" + this.toxicCloudRadius
                + ", lucky_toxin_chance=" + this.luckyToxinChance,
            "chaos: launch_start_level=" + this.launchStartLevel
                + ", explosion_start_level=" + this.explosionStartLevel
                + ", plant_break_level=" + this.plantBreakLevel
                + ", terrain_destruction=" + this.enableTerrainDestruction
                + ", plant_break_radius=" + this.plantBreakRadius
                + ", poop_spawn_from_fart=" + this.enablePoopSpawnFromFart,
            "hud: bar_width=" + this.hudBarWidth
                + ", offset_x=" + this.hudOffsetX
                + ", offset_y=" + this.hudOffsetY
                + ", show_details=" + this.hudShowDetails
        );
    }

    /**
     * Order matters: softChargeCap is fixed before maxCharge is compared to it. With soft 100 and
     * max 90, max becomes 110.
     */
    private void sanitize() {
        if (this.passiveChargeAmount < 1) this.passiveChargeAmount = 1;
        if (this.softChargeCap < 10) this.softChargeCap = 10;
        if (this.maxCharge <= this.softChargeCap) this.maxCharge = this.softChargeCap + 10;

        // The base interval is clamped first so that the overcharge comparison uses its final
        // value.
        if (this.baseChargeTickInterval < 10) this.baseChargeTickInterval = 10;
        if (this.overchargeTickInterval < this.baseChargeTickInterval) {
            this.overchargeTickInterval = this.baseChargeTickInterval;
        }

        if (this.foodChargeMultiplier < 1) this.foodChargeMultiplier = 1;
        if (this.overchargeFoodEfficiencyPercent < 1) this.overchargeFoodEfficiencyPercent = 1;
        if (this.overchargeFoodEfficiencyPercent > 100) this.overchargeFoodEfficiencyPercent = 100;
        if (this.holdChargeMultiplier < 1) this.holdChargeMultiplier = 1;
        // Level settings are kept within 1..15, which is also the range passed to
        // BriravoLevel.fromNumber.
        if (this.maxNaturalFartLevel < 1) this.maxNaturalFartLevel = 1;
        if (this.maxNaturalFartLevel > 15) this.maxNaturalFartLevel = 15;

        // The minimum is fixed before the maximum is raised to meet it.
        if (this.randomFartMinIntervalTicks < 20) this.randomFartMinIntervalTicks = 20;
        if (this.randomFartMaxIntervalTicks < this.randomFartMinIntervalTicks) {
            this.randomFartMaxIntervalTicks = this.randomFartMinIntervalTicks;
        }

        if (this.toxicCloudLevelThreshold < 1) this.toxicCloudLevelThreshold = 1;
        if (this.toxicCloudLevelThreshold > 15) this.toxicCloudLevelThreshold = 15;
        if (this.toxicCloudDurationSeconds < 1) this.toxicCloudDurationSeconds = 1;
        if (this.toxicCloudRadius < 0.5F) this.toxicCloudRadius = 0.5F;
        if (this.luckyToxinChance < 0.0F) this.luckyToxinChance = 0.0F;
        if (this.luckyToxinChance > 1.0F) this.luckyToxinChance = 1.0F;

        if (this.launchStartLevel < 1) this.launchStartLevel = 1;
        if (this.launchStartLevel > 15) this.launchStartLevel = 15;
        if (this.explosionStartLevel < 1) this.explosionStartLevel = 1;
        if (this.explosionStartLevel > 15) this.explosionStartLevel = 15;
        // explosionStartLevel is already within 1..15 here, so the later cap at 15 can only lower
        // values that were set above 15. launchStartLevel is clamped on its own and not tied to
        // the other levels.
        if (this.plantBreakLevel < this.explosionStartLevel) this.plantBreakLevel = this.explosionStartLevel;
        if (this.plantBreakLevel > 15) this.plantBreakLevel = 15;
        if (this.plantBreakRadius < 1) this.plantBreakRadius = 1;

        if (this.hudBarWidth < 80) this.hudBarWidth = 80;
        if (this.hudBarWidth > 220) this.hudBarWidth = 220;
        if (this.hudOffsetX < 0) this.hudOffsetX = 0;
        if (this.hudOffsetY < 24) this.hudOffsetY = 24;
    }

    public int getNaturalChargeCap() {
        // This relies on sanitize having kept maxNaturalFartLevel within 1..15.
        return BriravoLevel.fromNumber(this.maxNaturalFartLevel).getMaxCharge();
    }

    private static int parseInt(String rawValue) {
        try {
            // Surrounding whitespace is trimmed before parsing.
            return Integer.parseInt(rawValue.trim());
        } catch (NumberFormatException ex) {
            // The NumberFormatException is rewrapped so the caller gets a message that names the
            // bad input.
            throw new IllegalArgumentException("Expected integer, got: " + rawValue);
        }
    }

    private static float parseFloat(String rawValue) {
        try {
            // Accepts any form that Float.parseFloat takes, such as "2.5" or "1e-2".
            return Float.parseFloat(rawValue.trim());
        } catch (NumberFormatException ex) {
            throw new IllegalArgumentException("Expected float, got: " + rawValue);
        }
    }

    private static boolean parseBoolean(String rawValue) {
        // Matching ignores case and surrounding whitespace, and each result has three spellings.
        // "ON" gives true, and "yes" throws.
        String normalized = rawValue.trim().toLowerCase(Locale.ROOT);
        if ("true".equals(normalized) || "1".equals(normalized) || "on".equals(normalized)) {
            return true;
        }

        if ("false".equals(normalized) || "0".equals(normalized) || "off".equals(normalized)) {
            return false;
        }

        throw new IllegalArgumentException("Expected boolean, got: " + rawValue);
    }
}
