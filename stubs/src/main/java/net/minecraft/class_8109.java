package net.minecraft;

/** Stand-in for the game's DamageSources, as an entity reaches them. */
public class class_8109 {
    private final class_1297 entity;

    public class_8109(class_1297 entity) {
        this.entity = entity;
    }

    public class_1282 method_48817() { // lava
        return new class_1282("lava", null);
    }

    public class_1282 method_48831() { // a player's attack
        return new class_1282("player", entity);
    }
}
