/*
 * Only four particle types exist here.
 */
package net.minecraft;

/** Stand-in for the game's ParticleTypes. */
public final class class_2398 {
    public static final class_2394 field_11236 = new class_2394("explosion");
    public static final class_2394 field_11221 = new class_2394("explosion_emitter");
    public static final class_2394 field_11247 = new class_2394("bubble");
    public static final class_2394 field_11211 = new class_2394("happy_villager");
}
