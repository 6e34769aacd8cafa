package net.fabricmc.fabric.api.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;

/** Stand-in for Fabric API's CompostingChanceRegistry. */
public final class CompostingChanceRegistry {
    public static final CompostingChanceRegistry INSTANCE = new CompostingChanceRegistry();
    private final Map<class_1792, Float> chances = new HashMap<>();

    public void add(class_1792 item, Float chance) {
        chances.put(item, chance);
    }

    /**
     * An item with no chance set gives null here, where Fabric's gives 0.
     */
    public Float get(class_1792 item) {
        return chances.get(item);
    }
}
