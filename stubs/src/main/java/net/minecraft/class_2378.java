package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the game's Registry: entries by id. */
public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) { // register
        // A repeated id overwrites here, while the game's registry throws on duplicates.
        registry.entries.put(id, value);
        return value;
    }

    public static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T value) { // registerReference
        return new class_6880.class_6883<>(id, method_10230(registry, id, value));
    }

    public T get(class_2960 id) {
        return entries.get(id);
    }
}
