package net.minecraft;

import java.util.Optional;

/** Stand-in for the game's ReadView, over an NbtCompound. */
public class class_11368 {
    /**
     * Reads straight from the compound's map; the game's ReadView is an interface.
     */
    private final class_2487 nbt;

    public class_11368(class_2487 nbt) {
        this.nbt = nbt;
    }

    public Optional<class_11368> method_71420(String key) { // getOptionalReadView
        return nbt.values.get(key) instanceof class_2487 child ? Optional.of(new class_11368(child)) : Optional.empty();
    }

    public int method_71424(String key, int fallback) { // getInt
        return nbt.method_10550(key).orElse(fallback);
    }

    public boolean method_71433(String key, boolean fallback) { // getBoolean
        return nbt.method_10577(key).orElse(fallback);
    }
}
