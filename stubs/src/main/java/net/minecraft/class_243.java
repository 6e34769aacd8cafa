package net.minecraft;

import java.util.Locale;

/** Stand-in for the game's Vec3d. */
public class class_243 {
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public double method_1027() { // lengthSquared
        return field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350;
    }

    public class_243 method_1029() { // normalize
        double length = Math.sqrt(method_1027());
        return length < 1.0E-4 ? new class_243(0, 0, 0) : new class_243(field_1352 / length, field_1351 / length, field_1350 / length);
    }

    public class_243 method_1020(class_243 other) { // subtract
        return new class_243(field_1352 - other.field_1352, field_1351 - other.field_1351, field_1350 - other.field_1350);
    }

    @Override
    public String toString() {
        // Prints two decimals, while the game's Vec3d prints (x, y, z) in full.
        return String.format(Locale.ROOT, "%.2f %.2f %.2f", field_1352, field_1351, field_1350);
    }
}
