package net.minecraft;

/** Stand-in for the game's StatusEffectInstance. */
public class class_1293 {
    /**
     * Lacks the game's ambient, particle and icon flags.
     */
    final class_6880<class_1291> effect;
    int duration;
    final int amplifier;

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_1293(class_1293 that) {
        this(that.effect, that.duration, that.amplifier);
    }

    @Override
    public String toString() {
        return effect.comp_349().name() + " " + duration + " " + amplifier;
    }
}
