package net.minecraft;

/** Stand-in for the game's KeyBinding; the console plays the keyboard. */
public class class_304 {
    private final String translationKey;
    private final int code;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
    }

    public boolean method_1436() { // wasPressed
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public boolean method_1434() { // isPressed
        return pressed;
    }

    public void setPressed(boolean pressed) {
        if (pressed) {
            // Counts a press here, while the game's setPressed only sets the state.
            timesPressed++;
        }
        this.pressed = pressed;
    }

    public int getCode() {
        return code;
    }

    public String getTranslationKey() {
        return translationKey;
    }
}
