package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

/** Stand-in for the game's Entity. */
public class class_1297 {
    private static int nextId = 1;
    final class_1299<?> type;
    private final int id = nextId++;
    class_1937 world;
    double x;
    double y;
    double z;
    private float yaw;
    private float pitch;
    class_243 velocity = new class_243(0, 0, 0);
    public boolean field_6037; // velocityModified
    public double field_6017; // fallDistance
    boolean removed;
    UUID uuid = UUID.randomUUID();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_37908() { // getWorld
        return world;
    }

    public class_243 method_19538() { // getPos
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() { // getBlockPos
        return class_2338.method_49638(method_19538());
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_238 method_5829() { // getBoundingBox
        double half = type.dimensions.width() / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + type.dimensions.height(), z + half);
    }

    public boolean method_5805() { // isAlive
        return !removed;
    }

    public UUID method_5667() {
        return uuid;
    }

    public boolean method_5869() { // isSubmergedInWater
        return method_5777(class_3486.field_15517);
    }

    /** Whether the block at the entity's eyes is of the fluid. */
    public boolean method_5777(class_6862<class_2248> fluid) { // isSubmergedIn
        return world.method_8320(class_2338.method_49638(new class_243(x, y + type.dimensions.height() * 0.9, z))).method_26164(fluid);
    }

    /** Standing right on top of a solid block. */
    public boolean method_24828() { // isOnGround
        // Worked out from position on each call, true only at a whole-number y over a solid block;
        // the game keeps a flag set by movement.
        return y == Math.floor(y) && world.method_8320(method_24515().method_10074()).block.solid;
    }

    public class_243 method_5720() { // getRotationVector
        return direction(pitch, yaw);
    }

    static class_243 direction(float pitch, float yaw) {
        double p = Math.toRadians(pitch);
        double w = Math.toRadians(yaw);
        return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public float method_36455() {
        return pitch;
    }

    public float method_36454() {
        return yaw;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double vx, double vy, double vz) { // setVelocity
        velocity = new class_243(vx, vy, vz);
        MinecraftServer.log("velocity of " + this + " set to " + velocity);
    }

    /**
     * Only sets the flag; the entity stays in its world's list, while the game's discard takes it
     * out of the world.
     */
    public void method_31472() { // discard
        removed = true;
        MinecraftServer.log("removed " + this);
    }

    public MinecraftServer method_5682() { // getServer
        return world.server;
    }

    public class_8109 method_48923() { // getDamageSources
        return new class_8109(this);
    }

    /**
     * Empty here, so entities never move or age on their own, unlike the game's tick.
     */
    public void method_5773() { // tick
    }

    public void method_5814(double x, double y, double z) { // setPosition
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Moves the entity, into another world too, facing yaw and pitch. */
    public void teleport(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        this.world.entities.remove(this);
        this.world = world;
        world.entities.add(this);
        method_5814(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    String describe() {
        return toString();
    }

    @Override
    public String toString() {
        return type.id.path() + "#" + id;
    }
}
