package net.minecraft;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.server.MinecraftServer;

/** Stand-in for the game's ServerCommandSource: a player with a permission level. */
public class class_2168 {
    private final class_3222 player;
    private final int level;

    public class_2168(class_3222 player, int level) {
        this.player = player;
        this.level = level;
    }

    public boolean method_9259(int level) { // hasPermissionLevel
        return this.level >= level;
    }

    public class_3222 method_9207() throws CommandSyntaxException { // getPlayerOrThrow
        return player;
    }

    /**
     * Only logs the text and ignores broadcastToOps, while the game sends it to the source and to
     * ops.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { // sendFeedback
        MinecraftServer.log("feedback: " + feedback.get().getString());
    }

    public void method_9213(class_2561 message) { // sendError
        MinecraftServer.log("error: " + message.getString());
    }
}
