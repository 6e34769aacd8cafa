package net.minecraft;

/** Stand-in for the game's BlockTags. */
public final class class_3481 {
    /**
     * No registry key, unlike TagKey.
     */
    public static final class_6862<class_2248> field_20339 = new class_6862<>("small_flowers");
    public static final class_6862<class_2248> field_15480 = new class_6862<>("tall_flowers");
    public static final class_6862<class_2248> field_20341 = new class_6862<>("crops");
}
