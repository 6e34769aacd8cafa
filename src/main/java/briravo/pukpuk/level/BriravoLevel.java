/*
 * Maps a charge value to one of sixteen tiers, NONE plus fifteen charged levels, each with a level
 * number, an inclusive charge range, an area radius in blocks and a set of class_1293 entries.
 * fromCharge walks the constants in declaration order and returns the first whose range holds the
 * charge, so lookup depends on the ranges being ascending and non-overlapping. fromNumber does the
 * same by level number. Callers read the effects through getAoEEffects, which builds new instances
 * on each call so that the objects stored in each constant are not handed out.
 */
package briravo.pukpuk.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;

/**
 * Ranges run 1-10, 11-20 and so on up to 141-150 with no gaps between them; a gap would let a
 * charge miss every range in fromCharge's loop and clamp to LEVEL_15.
 */
public enum BriravoLevel {

    /**
     * Zero range, zero radius and no effects; fromCharge returns it for any charge of 0 or below
     * before its loop runs, and fromNumber returns it for 0 and for any number it cannot match.
     */
    NONE(   0,  0,      0,      0),

    // Level 1   (1–10)
    LEVEL_1(1,  1,      10,     1,
            new class_1293(class_1294.field_5916, 100, 0)),

    // Level 2   (11–20)
    LEVEL_2(2,  11,     20,     2,
            new class_1293(class_1294.field_5916, 120, 0)),

    // Level 3   (21–30)
    LEVEL_3(3,  21,     30,     3,
            new class_1293(class_1294.field_5916, 140, 0),
            new class_1293(class_1294.field_5911, 80,  0)),

    // Level 4   (31–40)
    LEVEL_4(4,  31,     40,     4,
            new class_1293(class_1294.field_5916, 160, 0),
            new class_1293(class_1294.field_5911, 120, 0)),

    // Level 5   (41–50)
    LEVEL_5(5,  41,     50,     5,
            new class_1293(class_1294.field_5916, 180, 1),
            new class_1293(class_1294.field_5911, 140, 0)),

    // Level 6   (51–60)
    LEVEL_6(6,  51,     60,     6,
            new class_1293(class_1294.field_5916, 200, 1),
            new class_1293(class_1294.field_5911, 160, 0),
            new class_1293(class_1294.field_5919, 40,  0)),

    // Level 7   (61–70)
    LEVEL_7(7,  61,     70,     7,
            new class_1293(class_1294.field_5916, 220, 1),
            new class_1293(class_1294.field_5911, 180, 1),
            new class_1293(class_1294.field_5919, 60,  0)),

    // Level 8   (71–80)
    LEVEL_8(8,  71,     80,     8,
            new class_1293(class_1294.field_5916, 240, 1),
            new class_1293(class_1294.field_5911, 200, 1),
            new class_1293(class_1294.field_5919, 80,  0),
            new class_1293(class_1294.field_5899, 60,  0)),

    // Level 9   (81–90)
    LEVEL_9(9,  81,     90,     10,
            new class_1293(class_1294.field_5916, 260, 2),
            new class_1293(class_1294.field_5911, 220, 1),
            new class_1293(class_1294.field_5919, 100, 0),
            new class_1293(class_1294.field_5899, 90,  0)),

    // Level 10  (91–100)
    LEVEL_10(10, 91,    100,    12,
            new class_1293(class_1294.field_5916, 280, 2),
            new class_1293(class_1294.field_5911, 240, 1),
            new class_1293(class_1294.field_5919, 120, 1),
            new class_1293(class_1294.field_5899, 120, 0),
            new class_1293(class_1294.field_5920, 40,  0),
            new class_1293(class_1294.field_5903, 120, 0)),

    // Level 11  (101–110)
    LEVEL_11(11, 101,   110,    15,
            new class_1293(class_1294.field_5916, 300, 2),
            new class_1293(class_1294.field_5911, 260, 1),
            new class_1293(class_1294.field_5919, 120, 1),
            new class_1293(class_1294.field_5899, 140, 0),
            new class_1293(class_1294.field_5920, 50,  0),
            new class_1293(class_1294.field_5903, 140, 0),
            new class_1293(class_1294.field_5909, 120, 0)),

    // Level 12  (111–120)
    LEVEL_12(12, 111,   120,    18,
            new class_1293(class_1294.field_5916, 320, 2),
            new class_1293(class_1294.field_5911, 280, 1),
            new class_1293(class_1294.field_5919, 140, 1),
            new class_1293(class_1294.field_5899, 160, 1),
            new class_1293(class_1294.field_5920, 60,  0),
            new class_1293(class_1294.field_5903, 160, 1),
            new class_1293(class_1294.field_5909, 140, 0)),

    // Level 13  (121–130)
    LEVEL_13(13, 121,   130,    21,
            new class_1293(class_1294.field_5916, 340, 3),
            new class_1293(class_1294.field_5911, 300, 2),
            new class_1293(class_1294.field_5919, 160, 1),
            new class_1293(class_1294.field_5899, 180, 1),
            new class_1293(class_1294.field_5920, 70,  1),
            new class_1293(class_1294.field_5903, 180, 1),
            new class_1293(class_1294.field_5909, 160, 1)),

    // Level 14  (131–140)
    LEVEL_14(14, 131,   140,    25,
            new class_1293(class_1294.field_5916, 360, 3),
            new class_1293(class_1294.field_5911, 320, 2),
            new class_1293(class_1294.field_5919, 180, 1),
            new class_1293(class_1294.field_5899, 200, 1),
            new class_1293(class_1294.field_5920, 80,  1),
            new class_1293(class_1294.field_5903, 200, 1),
            new class_1293(class_1294.field_5909, 180, 1)),

    // Level 15  (141–150)
    LEVEL_15(15, 141,   150,    30,
            new class_1293(class_1294.field_5916, 400, 3),
            new class_1293(class_1294.field_5911, 340, 2),
            new class_1293(class_1294.field_5919, 200, 1),
            new class_1293(class_1294.field_5899, 220, 1),
            new class_1293(class_1294.field_5920, 100, 1),
            new class_1293(class_1294.field_5903, 220, 1),
            new class_1293(class_1294.field_5909, 200, 1));

    private final int level;
    private final int minCharge;
    private final int maxCharge;
    private final int radius;
    /**
     * Holds the varargs array as passed, so NONE gets an empty array and every other constant gets
     * its listed entries in order; only getAoEEffects reads it.
     */
    private final class_1293[] aoeEffects;

    BriravoLevel(int level, int minCharge, int maxCharge, int radius, class_1293... aoeEffects) {
        this.level = level;
        this.minCharge = minCharge;
        this.maxCharge = maxCharge;
        this.radius = radius;
        this.aoeEffects = aoeEffects;
    }

    /** The level number (0 for NONE, 1-15 for charged levels). */
    public int getLevel() {
        return level;
    }

    /** Minimum charge for this level (inclusive). */
    public int getMinCharge() {
        return minCharge;
    }

    /** Maximum charge for this level (inclusive). */
    public int getMaxCharge() {
        return maxCharge;
    }

    /** AoE radius in blocks for this level. */
    public int getRadius() {
        return radius;
    }

    /** Copies of the AoE status effects applied at this level. */
    public List<class_1293> getAoEEffects() {
        // Builds a fresh list on each call, so one caller adding or removing items affects neither
        // other callers nor the constant; for NONE the list comes back empty.
        List<class_1293> list = new ArrayList<>();
        for (class_1293 effect : aoeEffects) {
            // Null entries in the varargs array are skipped rather than copied.
            if (effect != null) {
                // Each stored entry goes through the class_1293 constructor that takes another
                // class_1293, so the returned objects are new instances and not the ones held in
                // the array.
                list.add(new class_1293(effect));
            }
        }
        return list;
    }

    /** Resolves the BriravoLevel for a given charge value. */
    public static BriravoLevel fromCharge(int charge) {
        // Negative charges never fall inside any range, so without this check they would run
        // through the loop and hit the LEVEL_15 clamp below.
        if (charge <= 0) return NONE;
        // values() lists the constants in declaration order, so the first range holding the charge
        // wins; for example, a charge of 45 fails NONE through LEVEL_4 and matches LEVEL_5 at
        // 41..50.
        for (BriravoLevel level : values()) {
            if (charge >= level.minCharge && charge <= level.maxCharge) {
                return level;
            }
        }
        // Charges above 150 clamp to LEVEL_15
        return LEVEL_15;
    }

    /** Returns the BriravoLevel matching a specific level number. */
    public static BriravoLevel fromNumber(int levelNumber) {
        // Linear scan by level number; 0 matches NONE inside the loop, and any number outside
        // 0..15, such as 16 or -1, falls through to the NONE returned below.
        for (BriravoLevel level : values()) {
            if (level.level == levelNumber) {
                return level;
            }
        }
        return NONE;
    }
}
