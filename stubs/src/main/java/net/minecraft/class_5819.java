package net.minecraft;

/** Stand-in for the game's Random. */
public class class_5819 extends java.util.Random {
    public float method_43057() { // nextFloat
        return nextFloat();
    }
}
