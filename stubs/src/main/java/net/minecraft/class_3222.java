package net.minecraft;

import java.util.UUID;

/** Stand-in for the game's ServerPlayerEntity. */
public class class_3222 extends class_1657 {
    private final String name;

    public class_3222(class_3218 world, String name, UUID uuid) {
        super(class_1299.field_6097, world);
        this.name = name;
        this.uuid = uuid;
    }

    public void method_14203(class_3222 oldPlayer, boolean alive) { // copyFrom: the game's own state is not copied here
    }

    public class_2985 method_14236() { // getAdvancementTracker
        return method_5682().method_3760().getAdvancementTracker(this);
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
