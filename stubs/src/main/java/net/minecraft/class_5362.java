package net.minecraft;

/** Stand-in for the game's ExplosionBehavior. */
public class class_5362 {
}
