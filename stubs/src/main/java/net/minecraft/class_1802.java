package net.minecraft;

/** Stand-in for the game's Items: the few a run needs. */
public final class class_1802 {
    /**
     * Stacks to 64 here; the game's potion stacks to 1.
     */
    public static final class_1792 field_8574 = register("potion", new class_1792.class_1793()); // POTION
    public static final class_1792 field_8229 = register("bread", new class_1792.class_1793() // BREAD
        .method_19265(new class_4174.class_4175().method_19238(5).method_19237(0.6F).method_19242()));

    private static class_1792 register(String name, class_1792.class_1793 settings) {
        class_2960 id = class_2960.parse(name);
        return class_2378.method_10230(class_7923.field_41178, id, new class_1792(settings.method_63686(class_5321.method_29179(class_7924.field_41197, id))));
    }
}
