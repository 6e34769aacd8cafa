package net.minecraft;

/** Stand-in for the game's ComponentType: the key of one item stack component. */
public record class_9331<T>(String name) {
}
