package net.minecraft;

import java.util.ArrayList;
import java.util.Locale;

import net.minecraft.server.MinecraftServer;

/** Stand-in for the game's ServerWorld. */
public class class_3218 extends class_1937 {
    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(server, key);
    }

    public int method_65096(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { // spawnParticles
        MinecraftServer.log(String.format(Locale.ROOT, "particles %s x%d at %.2f %.2f %.2f", particle, count, x, y, z));
        // Returns count here, while the game returns how many players it sent the particles to.
        return count;
    }

    /** One tick: time advances and each living entity ticks. */
    public void tick() {
        time++;
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (entity.method_5805()) {
                entity.method_5773();
            }
        }
        entities.removeIf(entity -> entity.removed);
    }
}
