package net.minecraft;

/** Stand-in for the game's EntityDimensions. */
public record class_4048(float width, float height) {
    public static class_4048 method_18385(float width, float height) { // changing
        return new class_4048(width, height);
    }
}
