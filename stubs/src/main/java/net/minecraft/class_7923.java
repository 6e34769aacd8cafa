package net.minecraft;

/** Stand-in for the game's Registries. */
public final class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>(); // ITEM
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>(); // ENTITY_TYPE
    public static final class_2378<class_1842> field_41179 = new class_2378<>(); // POTION
}
