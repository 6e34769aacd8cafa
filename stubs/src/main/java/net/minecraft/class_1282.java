package net.minecraft;

/** Stand-in for the game's DamageSource. */
public record class_1282(String name, class_1297 attacker) {
    @Override
    public String toString() {
        return attacker == null ? name : name + " by " + attacker;
    }
}
