package net.minecraft;

/** Stand-in for the game's ActionResult. */
public enum class_1269 {
    field_5812, // SUCCESS
    field_5811; // PASS

    @Override
    public String toString() {
        return this == field_5812 ? "success" : "pass";
    }
}
