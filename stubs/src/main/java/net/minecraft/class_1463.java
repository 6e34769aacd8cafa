package net.minecraft;

/** Stand-in for the game's RabbitEntity. */
public class class_1463 extends class_1308 {
    public class_1463(class_1299<? extends class_1463> type, class_1937 world) {
        super(type, world);
    }
}
