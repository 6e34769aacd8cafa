package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/** Stand-in for the game's NbtCompound. */
public class class_2487 {
    final Map<String, Object> values = new LinkedHashMap<>();

    public void method_10569(String key, int value) { // putInt
        values.put(key, value);
    }

    public void method_10556(String key, boolean value) { // putBoolean
        // Stays a Boolean, so getInt gives empty, while the game stores a byte that getInt reads.
        values.put(key, value);
    }

    public boolean method_10545(String key) { // contains
        return values.containsKey(key);
    }

    public Optional<Integer> method_10550(String key) { // getInt
        return values.get(key) instanceof Integer value ? Optional.of(value) : Optional.empty();
    }

    public Optional<Boolean> method_10577(String key) { // getBoolean
        return values.get(key) instanceof Boolean value ? Optional.of(value) : Optional.empty();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
