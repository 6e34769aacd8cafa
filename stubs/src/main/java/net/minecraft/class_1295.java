package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Stand-in for the game's AreaEffectCloudEntity; it only holds its settings here. */
public class class_1295 extends class_1297 {
    private int duration;
    private float radius;
    private class_2394 particle;
    private final List<class_1293> effects = new ArrayList<>();

    public class_1295(class_1937 world, double x, double y, double z) {
        super(class_1299.field_6083, world);
        method_5814(x, y, z);
    }

    public void method_5604(int duration) { // setDuration
        this.duration = duration;
    }

    public void method_5603(float radius) { // setRadius
        this.radius = radius;
    }

    public void method_5608(class_2394 particle) { // setParticleType
        this.particle = particle;
    }

    /**
     * Ignored here; the game stores this and shrinks the cloud on each use.
     */
    public void method_5609(float radiusOnUse) { // setRadiusOnUse
    }

    /**
     * Ignored here; the game waits this many ticks before applying effects.
     */
    public void method_5595(int waitTime) { // setWaitTime
    }

    public void method_5610(class_1293 effect) { // addEffect
        effects.add(effect);
    }

    @Override
    String describe() {
        return String.format(Locale.ROOT, "%s radius %.2f duration %d particle %s effects %s", this, radius, duration, particle, effects);
    }
}
