package net.minecraft;

/** Stand-in for the game's FluidTags; fluids are their blocks here. */
public final class class_3486 {
    public static final class_6862<class_2248> field_15517 = new class_6862<>("water");
    public static final class_6862<class_2248> field_15518 = new class_6862<>("lava");
}
