package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's ItemStack. */
public class class_1799 {
    final class_1792 item;
    int count;
    final Map<class_9331<?>, Object> components;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
        this.components = new HashMap<>(item.components);
    }

    public class_1799 method_46651(int count) { // copyWithCount
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    /** Players here are never in creative mode. */
    public void method_57008(int amount, class_1309 entity) { // decrementUnlessCreative
        count -= amount;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) { // get
        return (T) components.get(type);
    }

    public boolean method_31574(class_1792 item) { // isOf
        return this.item == item;
    }

    public class_1792 method_7909() { // getItem
        return item;
    }

    public int method_7947() { // getCount
        return count;
    }

    @Override
    public String toString() {
        // Adds the potion name in brackets, which the game's toString leaves out.
        class_1844 potion = method_58694(class_9334.field_49651);
        return count + " " + item + (potion != null ? potion.toString() : "");
    }
}
