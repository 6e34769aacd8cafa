package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's Item. */
public class class_1792 {
    final class_2960 id;
    final int maxCount;
    final Map<class_9331<?>, Object> components;

    public class_1792(class_1793 settings) {
        if (settings.key == null) {
            throw new NullPointerException("Item id not set");
        }
        this.id = settings.key.value();
        this.maxCount = settings.maxCount;
        this.components = settings.components;
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { // use
        return class_1269.field_5811;
    }

    /** Eating or drinking uses one of the stack. */
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) { // finishUsing
        // Only the count drops here; no food or other consume effects are applied as in the game.
        stack.method_57008(1, user);
        return stack;
    }

    public class_1269 method_7884(class_1838 context) { // useOnBlock
        return class_1269.field_5811;
    }

    public int getMaxCount() {
        return maxCount;
    }

    @Override
    public String toString() {
        return id.toString();
    }

    /** Stand-in for Item.Settings. */
    public static class class_1793 {
        private class_5321<class_1792> key;
        private int maxCount = 64;
        private final Map<class_9331<?>, Object> components = new HashMap<>();

        public class_1793 method_63686(class_5321<class_1792> key) { // registryKey
            this.key = key;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /**
         * Puts only the food component; the game's Settings.food also adds a consumable one.
         */
        public class_1793 method_19265(class_4174 food) {
            components.put(class_9334.field_50075, food);
            return this;
        }
    }
}
