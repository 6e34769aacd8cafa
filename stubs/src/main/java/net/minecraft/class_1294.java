package net.minecraft;

/** Stand-in for the game's StatusEffects. */
public final class class_1294 {
    public static final class_6880<class_1291> field_5916 = of("nausea");
    public static final class_6880<class_1291> field_5911 = of("weakness");
    public static final class_6880<class_1291> field_5919 = of("blindness");
    public static final class_6880<class_1291> field_5899 = of("poison");
    public static final class_6880<class_1291> field_5920 = of("wither");
    public static final class_6880<class_1291> field_5903 = of("hunger");
    public static final class_6880<class_1291> field_5909 = of("slowness");

    /**
     * Builds each entry without registering it, unlike the game's StatusEffects.
     */
    private static class_6880<class_1291> of(String name) {
        return new class_6880.class_6883<>(class_2960.parse(name), new class_1291(name));
    }
}
