package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.server.MinecraftServer;

/** Stand-in for the game's PlayerAdvancementTracker: an advancement is done when all its criteria are. */
public class class_2985 {
    private final String owner;
    private final Map<class_2960, Set<String>> obtained = new HashMap<>();

    public class_2985(String owner) {
        this.owner = owner;
    }

    public boolean method_12878(class_8779 advancement, String criterion) { // grantCriterion
        Set<String> done = obtained.computeIfAbsent(advancement.id(), id -> new HashSet<>());
        if (!advancement.criteria().contains(criterion) || !done.add(criterion)) {
            return false;
        }
        if (done.containsAll(advancement.criteria())) {
            // Completion is only logged here, while the game also gives rewards and announces it.
            MinecraftServer.log("advancement " + advancement + " granted to " + owner);
        }
        return true;
    }
}
