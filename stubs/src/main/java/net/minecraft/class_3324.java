package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for the game's PlayerManager: players join at the spawn on the floor, leave with their
 * data saved, and respawn there. The local client plays the player with its profile id.
 */
public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();
    /**
     * Saves are kept only in memory here, while the game writes player data to disk.
     */
    private final Map<UUID, class_2487> saves = new HashMap<>();
    private final Map<UUID, class_2985> advancementTrackers = new HashMap<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public List<class_3222> method_14571() { // getPlayerList
        return players;
    }

    public class_3222 connect(String name, UUID uuid) {
        class_3218 world = server.getWorld(class_1937.field_25179);
        class_3222 player = new class_3222(world, name, uuid);
        player.teleport(world, 0.5, 1.0, 0.5, 0.0F, 0.0F);
        class_2487 saved = saves.get(uuid);
        if (saved != null) {
            player.method_5749(new class_11368(saved));
        }
        players.add(player);
        if (uuid.equals(class_310.method_1551().profileId)) {
            class_310.method_1551().field_1724 = player;
        }
        MinecraftServer.log("joined " + player);
        ServerPlayConnectionEvents.JOIN.listeners().forEach(listener -> listener.onPlayReady(new class_3244(player), null, server));
        return player;
    }

    public void remove(class_3222 player) {
        class_2487 nbt = new class_2487();
        player.method_5652(new class_11372(nbt));
        saves.put(player.uuid, nbt);
        MinecraftServer.log("saved " + player + " " + nbt);
        ServerPlayConnectionEvents.DISCONNECT.listeners().forEach(listener -> listener.onPlayDisconnect(new class_3244(player), server));
        players.remove(player);
        player.world.entities.remove(player);
        if (class_310.method_1551().field_1724 == player) {
            class_310.method_1551().field_1724 = null;
        }
        MinecraftServer.log("left " + player);
    }

    public class_3222 respawnPlayer(class_3222 player) {
        class_3218 world = server.getWorld(class_1937.field_25179);
        class_3222 respawned = new class_3222(world, player.getName(), player.uuid);
        // copyFrom is empty here, so nothing carries over, and the player returns to 0.5 1 0.5 in
        // the overworld, while the game copies state and uses the spawn point.
        respawned.method_14203(player, false);
        player.world.entities.remove(player);
        respawned.teleport(world, 0.5, 1.0, 0.5, 0.0F, 0.0F);
        players.set(players.indexOf(player), respawned);
        if (class_310.method_1551().field_1724 == player) {
            class_310.method_1551().field_1724 = respawned;
        }
        MinecraftServer.log("respawned " + respawned);
        return respawned;
    }

    public class_2985 getAdvancementTracker(class_3222 player) {
        return advancementTrackers.computeIfAbsent(player.uuid, uuid -> new class_2985(player.getName()));
    }
}
