package net.minecraft;

/** Stand-in for the game's Blocks: those the mod names and those a run places. */
public final class class_2246 {
    /**
     * Only these blocks exist here, each just a name, a solid flag and tags, while the game
     * defines every block with full settings.
     */
    public static final class_2248 field_10124 = new class_2248("air", false);
    public static final class_2248 field_10340 = new class_2248("stone", true);
    public static final class_2248 field_10566 = new class_2248("dirt", true);
    public static final class_2248 field_10382 = new class_2248("water", false, class_3486.field_15517);
    public static final class_2248 field_10164 = new class_2248("lava", false, class_3486.field_15518);
    public static final class_2248 field_10036 = new class_2248("fire", false);
    public static final class_2248 field_22089 = new class_2248("soul_fire", false);
    public static final class_2248 field_10114 = new class_2248("soul_sand", true);
    public static final class_2248 field_22090 = new class_2248("soul_soil", true);
    public static final class_2248 field_10092 = new class_2248("magma_block", true);
    public static final class_2248 field_17350 = new class_2248("campfire", false);
    public static final class_2248 field_23860 = new class_2248("soul_campfire", false);
    public static final class_2248 field_10336 = new class_2248("torch", false);
    public static final class_2248 field_10099 = new class_2248("wall_torch", false);
    public static final class_2248 field_22092 = new class_2248("soul_torch", false);
    public static final class_2248 field_22093 = new class_2248("soul_wall_torch", false);
    public static final class_2248 field_10523 = new class_2248("redstone_torch", false);
    public static final class_2248 field_10301 = new class_2248("redstone_wall_torch", false);
    public static final class_2248 field_10479 = new class_2248("short_grass", false);
    public static final class_2248 field_10214 = new class_2248("tall_grass", false);
    public static final class_2248 field_10034 = new class_2248("chest", false);
    public static final class_2248 field_10380 = new class_2248("trapped_chest", false);
    public static final class_2248 field_10293 = new class_2302("wheat");
    public static final class_2248 field_10182 = new class_2248("dandelion", false, class_3481.field_20339);
}
