package net.minecraft;

/** Stand-in for the game's EntityRenderer. */
public abstract class class_897<T extends class_1297> {
}
