package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

/** Stand-in for the game's LivingEntity: health, status effects, a baby flag and the held item. */
public class class_1309 extends class_1297 {
    private float health = 20.0F;
    private boolean baby;
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private class_1799 mainHand;
    private class_1799 activeItem;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Replaces any effect of the same kind outright and always returns true; the game can refuse
     * or merge the effect.
     */
    public boolean method_6092(class_1293 effect) { // addStatusEffect
        effects.put(effect.effect, effect);
        MinecraftServer.log("effect " + effect + " on " + this);
        return true;
    }

    public boolean method_6059(class_6880<class_1291> effect) { // hasStatusEffect
        return effects.containsKey(effect);
    }

    /**
     * Takes the amount straight off health with no armour or invulnerability ticks, and returns
     * true whenever alive, unlike the game.
     */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) { // damage
        if (!method_5805()) {
            return false;
        }
        health = Math.max(0.0F, health - amount);
        MinecraftServer.log(String.format(Locale.ROOT, "damage %.2f from %s to %s, health %.2f", amount, source, this, health));
        if (health == 0.0F) {
            MinecraftServer.log("death of " + this);
        }
        return true;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0.0F;
    }

    public void method_6033(float health) { // setHealth
        this.health = health;
    }

    public boolean method_6109() { // isBaby
        return baby;
    }

    public void setBaby(boolean baby) {
        this.baby = baby;
    }

    public class_1799 method_6030() { // getActiveItem
        return activeItem;
    }

    public class_1799 method_5998(class_1268 hand) { // getStackInHand
        return mainHand;
    }

    public void method_6122(class_1268 hand, class_1799 stack) { // setStackInHand
        mainHand = stack;
    }

    public void method_6019(class_1268 hand) { // setCurrentHand: starts using the held item
        activeItem = mainHand;
    }

    /** Finishes using the active item, as when eating or drinking ends. */
    public void method_6040() { // consumeItem
        mainHand = activeItem.method_7909().method_7861(activeItem, world, this);
        activeItem = null;
    }

    /** Status effects run out. */
    @Override
    public void method_5773() {
        effects.values().removeIf(effect -> --effect.duration <= 0);
    }
}
