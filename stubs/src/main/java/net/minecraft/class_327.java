package net.minecraft;

/** Stand-in for the game's TextRenderer: 6 pixels a character. */
public class class_327 {
    public int method_27525(class_2561 text) { // getWidth
        return text.getString().length() * 6;
    }
}
