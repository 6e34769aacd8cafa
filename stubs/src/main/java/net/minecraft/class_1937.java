package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

/** Stand-in for the game's World: blocks in memory over a stone floor at y 0, and the entities. */
public class class_1937 {
    public static final class_5321<class_1937> field_25179 = key("overworld");
    public static final class_5321<class_1937> field_25180 = key("the_nether");
    public static final class_5321<class_1937> field_25181 = key("the_end");

    public final boolean field_9236; // isClient
    public final class_5819 field_9229 = new class_5819(); // random
    final MinecraftServer server;
    private final class_5321<class_1937> key;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    final List<class_1297> entities = new ArrayList<>();
    long time;

    class_1937(MinecraftServer server, class_5321<class_1937> key) {
        this.server = server;
        this.key = key;
        this.field_9236 = false; // every world here is a server world
    }

    private static class_5321<class_1937> key(String name) {
        return new class_5321<>(class_2960.parse("dimension"), class_2960.parse(name));
    }

    public class_2680 method_8320(class_2338 pos) { // getBlockState
        class_2680 state = blocks.get(pos);
        if (state != null) {
            return state;
        }
        return (pos.y == 0 ? class_2246.field_10340 : class_2246.field_10124).method_9564();
    }

    /**
     * Flags are ignored and true is returned even when nothing changes, unlike the game.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) { // setBlockState
        blocks.put(new class_2338(pos.x, pos.y, pos.z), state);
        MinecraftServer.log("block set " + pos + " " + state);
        return true;
    }

    /**
     * Nothing is dropped and true is returned even for air, where the game's breakBlock returns
     * false.
     */
    public boolean method_22352(class_2338 pos, boolean drop) { // breakBlock
        class_2680 old = method_8320(pos);
        blocks.put(new class_2338(pos.x, pos.y, pos.z), class_2246.field_10124.method_9564());
        MinecraftServer.log("block broken " + pos + " " + old + (drop ? ", dropped" : ""));
        return true;
    }

    public void method_20290(int eventId, class_2338 pos, int data) { // syncWorldEvent: only a client shows these
    }

    /**
     * No duplicate check: spawning the same entity twice lists it twice, where the game refuses a
     * second entity with the same UUID.
     */
    public boolean method_8649(class_1297 entity) { // spawnEntity
        entities.add(entity);
        MinecraftServer.log("spawned " + entity.describe() + " at " + entity.method_19538());
        return true;
    }

    /**
     * Discarded entities stay in the list and can still match here.
     */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) { // getEntitiesByClass
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && entity.method_5829().intersects(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { // playSound
        method_43128(except, pos.x + 0.5, pos.y + 0.5, pos.z + 0.5, sound, category, volume, pitch);
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        MinecraftServer.log(String.format(Locale.ROOT, "sound %s%s volume %.2f pitch %.2f", sound, sound.isFound() ? "" : " (missing)", volume, pitch));
    }

    public class_5321<class_1937> method_27983() { // getRegistryKey
        return key;
    }

    public long method_8510() { // getTime
        return time;
    }

    /** Explosions here only say where they happen. */
    public void method_8454(class_1297 entity, class_1282 source, class_5362 behavior, double x, double y, double z, float power,
            boolean createFire, class_7867 sourceType, class_2394 smallParticle, class_2394 largeParticle, class_6880<class_3414> sound) {
        MinecraftServer.log(String.format(Locale.ROOT, "explosion at %.1f %.1f %.1f power %.2f%s", x, y, z, power, createFire ? " with fire" : ""));
    }

    /** Stand-in for World.ExplosionSourceType. */
    public enum class_7867 { field_40889 }
}
