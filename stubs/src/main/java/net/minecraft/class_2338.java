package net.minecraft;

import java.util.Objects;

/** Stand-in for the game's BlockPos. */
public class class_2338 {
    int x;
    int y;
    int z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static class_2338 method_49638(class_243 pos) { // ofFloored
        return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
    }

    public class_2338 method_10069(int dx, int dy, int dz) { // add
        return new class_2338(x + dx, y + dy, z + dz);
    }

    public class_2338 method_10074() { // down
        return method_10069(0, -1, 0);
    }

    public class_2338 method_10093(class_2350 direction) { // offset
        return method_10069(direction.dx, direction.dy, direction.dz);
    }

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2338 p && p.x == x && p.y == y && p.z == z;
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, y, z);
    }

    @Override
    public String toString() {
        // Prints x y z, while the game's BlockPos prints BlockPos{x=…, y=…, z=…}.
        return x + " " + y + " " + z;
    }

    /** Stand-in for BlockPos.Mutable. */
    public static class class_2339 extends class_2338 {
        public class_2339() {
            super(0, 0, 0);
        }

        public class_2339 method_10103(int x, int y, int z) { // set
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }
    }
}
