package net.minecraft;

/** Stand-in for the game's CommandRegistryAccess. */
public interface class_7157 {
}
