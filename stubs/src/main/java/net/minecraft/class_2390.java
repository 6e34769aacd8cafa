package net.minecraft;

/** Stand-in for the game's DustParticleEffect. */
public class class_2390 extends class_2394 {
    public class_2390(int color, float scale) {
        super(String.format("dust #%06X", color));
    }
}
