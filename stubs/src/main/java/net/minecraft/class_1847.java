package net.minecraft;

/** Stand-in for the game's Potions: the few a run needs. */
public final class class_1847 {
    public static final class_6880<class_1842> field_8991 = class_2378.method_47985(class_7923.field_41179, class_2960.parse("awkward"), new class_1842("awkward")); // AWKWARD
}
