package net.minecraft;

/** Stand-in for the game's HitResult. */
public class class_239 {
    private final class_243 pos;

    public class_239(class_243 pos) {
        this.pos = pos;
    }

    public class_243 method_17784() { // getPos
        return pos;
    }
}
