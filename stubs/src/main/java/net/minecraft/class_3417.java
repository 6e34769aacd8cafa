package net.minecraft;

/** Stand-in for the game's SoundEvents. */
public final class class_3417 {
    /**
     * Unlike the game's SoundEvents, these sounds go unregistered.
     */
    public static final class_3414 field_14873 = class_3414.method_47908(class_2960.parse("entity.snowball.throw"));
    public static final class_3414 field_33433 = class_3414.method_47908(class_2960.parse("item.bone_meal.use"));
    public static final class_6880<class_3414> field_15152 = new class_6880.class_6883<>(class_2960.parse("entity.generic.explode"),
        class_3414.method_47908(class_2960.parse("entity.generic.explode")));
}
