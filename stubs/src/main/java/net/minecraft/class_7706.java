package net.minecraft;

/** Stand-in for the game's ItemGroups: the keys of the creative tabs. */
public final class class_7706 {
    public static final class_5321<Object> field_41062 = key("ingredients");
    public static final class_5321<Object> field_41061 = key("food_and_drink");

    public static class_5321<Object> key(String name) {
        return new class_5321<>(class_2960.parse("item_group"), class_2960.parse(name));
    }
}
