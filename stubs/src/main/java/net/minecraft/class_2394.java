package net.minecraft;

/** Stand-in for the game's ParticleEffect. */
public class class_2394 {
    private final String name;

    public class_2394(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
