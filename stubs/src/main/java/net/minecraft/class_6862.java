package net.minecraft;

/** Stand-in for the game's TagKey. */
public record class_6862<T>(String id) {
}
