package net.minecraft;

/** Stand-in for the game's RegistryEntry. */
public interface class_6880<T> {
    T comp_349(); // value

    /** Stand-in for RegistryEntry.Reference: a registered entry. */
    record class_6883<T>(class_2960 id, T comp_349) implements class_6880<T> {
    }
}
