package net.minecraft;

/** Stand-in for the game's Potion; its effects are not applied here. */
public class class_1842 {
    final String name;

    public class_1842(String name, class_1293... effects) {
        this.name = name;
    }
}
