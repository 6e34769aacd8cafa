package net.minecraft;

/** Stand-in for the game's ThrownItemEntity: flies with gravity until it reaches a solid block. */
public abstract class class_3857 extends class_1297 {
    public class_3857(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world, class_1799 stack) {
        this(type, world);
        method_5814(owner.x, owner.y + owner.type.dimensions.height() * 0.9 - 0.1, owner.z);
    }

    protected abstract class_1792 method_16942(); // getDefaultItem

    protected void method_7488(class_239 hitResult) { // onCollision
    }

    /** Aims along the shooter's pitch and yaw; no divergence here. */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) { // setVelocity
        class_243 direction = direction(pitch + roll, yaw).method_1029();
        method_18800(direction.field_1352 * speed, direction.field_1351 * speed, direction.field_1350 * speed);
    }

    /** Moves in ten steps; at the first step inside a solid block it collides where it last was. */
    @Override
    public void method_5773() {
        class_243 v = velocity;
        class_243 last = method_19538();
        for (int step = 1; step <= 10; step++) {
            class_243 next = new class_243(x + v.field_1352 * step / 10, y + v.field_1351 * step / 10, z + v.field_1350 * step / 10);
            if (world.method_8320(class_2338.method_49638(next)).block.solid) {
                method_7488(new class_239(last));
                return;
            }
            last = next;
        }
        method_5814(x + v.field_1352, y + v.field_1351, z + v.field_1350);
        velocity = new class_243(v.field_1352 * 0.99, v.field_1351 * 0.99 - 0.03, v.field_1350 * 0.99);
    }
}
