package net.minecraft;

/** Stand-in for the game's DataComponentTypes. */
public final class class_9334 {
    /**
     * Unregistered, unlike the game's.
     */
    public static final class_9331<class_4174> field_50075 = new class_9331<>("food");
    public static final class_9331<class_1844> field_49651 = new class_9331<>("potion_contents");
}
