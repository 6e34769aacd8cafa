package net.minecraft;

/** Stand-in for the game's Window: 1280 by 720 at GUI scale 3. */
public class class_1041 {
    public int method_4486() { // getScaledWidth
        return 427;
    }

    public int method_4502() { // getScaledHeight
        return 240;
    }
}
