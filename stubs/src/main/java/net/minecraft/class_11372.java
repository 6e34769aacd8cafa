package net.minecraft;

/** Stand-in for the game's WriteView, over an NbtCompound. */
public class class_11372 {
    private final class_2487 nbt;

    public class_11372(class_2487 nbt) {
        this.nbt = nbt;
    }

    public class_11372 method_71461(String key) { // get: a nested view
        class_2487 child = new class_2487();
        nbt.values.put(key, child);
        return new class_11372(child);
    }

    public void method_71465(String key, int value) { // putInt
        nbt.method_10569(key, value);
    }

    public void method_71472(String key, boolean value) { // putBoolean
        nbt.method_10556(key, value);
    }
}
