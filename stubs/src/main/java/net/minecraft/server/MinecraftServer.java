package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;
import net.minecraft.class_1845;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

/**
 * Stand-in for the game's server: its worlds, players, commands, brewing recipes and advancements,
 * all on one thread. Whatever the world does is written to the log, one line each.
 */
public class MinecraftServer {
    public static final List<String> LOG = new ArrayList<>();
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324(this);
    private final class_2989 advancementLoader = new class_2989();
    public final CommandDispatcher<class_2168> commands = new CommandDispatcher<>();
    public final class_1845.class_9665 brewing = new class_1845.class_9665();

    public MinecraftServer() {
        CommandRegistrationCallback.EVENT.listeners().forEach(callback -> callback.register(commands, null, class_2170.class_5364.field_25419));
        FabricBrewingRecipeRegistryBuilder.BUILD.listeners().forEach(callback -> callback.build(brewing));
    }

    public static void log(String line) {
        LOG.add(line);
        System.out.println(line);
    }

    /** Runs the task at once: everything here runs on the server's thread. */
    public void execute(Runnable task) {
        task.run();
    }

    public class_2989 method_3851() { // getAdvancementLoader
        return advancementLoader;
    }

    public class_3324 method_3760() { // getPlayerManager
        return playerManager;
    }

    public class_3218 getWorld(class_5321<class_1937> key) {
        return worlds.computeIfAbsent(key, k -> new class_3218(this, k));
    }

    public void tick() {
        worlds.values().forEach(class_3218::tick);
        ServerTickEvents.END_SERVER_TICK.listeners().forEach(listener -> listener.onEndTick(this));
    }

    /** Runs a command line, without its slash, for an op player. */
    public void runCommand(class_3222 player, String command) {
        try {
            commands.execute(command, new class_2168(player, 4));
        } catch (CommandSyntaxException ex) {
            log("error: " + ex.getMessage());
        }
    }
}
