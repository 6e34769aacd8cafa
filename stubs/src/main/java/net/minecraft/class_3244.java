package net.minecraft;

/** Stand-in for the game's ServerPlayNetworkHandler: the connection of one player. */
public class class_3244 {
    public final class_3222 field_14140; // player

    public class_3244(class_3222 player) {
        this.field_14140 = player;
    }
}
