package net.minecraft;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import javax.imageio.ImageIO;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.server.MinecraftServer;

/** Stand-in for the game's MinecraftClient: its player, options, window and one HUD frame as a PNG. */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public final UUID profileId = UUID.randomUUID();
    public class_1657 field_1724; // player
    public final class_315 field_1690 = new class_315(); // options
    public final class_327 field_1772 = new class_327(); // textRenderer
    private final class_1041 window = new class_1041();
    private final class_329 inGameHud = new class_329();

    public static class_310 method_1551() { // getInstance
        return INSTANCE;
    }

    public class_1041 method_22683() { // getWindow
        return window;
    }

    /**
     * A tick only runs END_CLIENT_TICK listeners, and render below writes one HUD frame to a PNG
     * rather than the window.
     */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(this));
    }

    public void render(Path file) throws IOException {
        class_332 context = new class_332(window.method_4486(), window.method_4502());
        inGameHud.method_1753(context, new class_9779());
        Files.createDirectories(file.toAbsolutePath().getParent());
        ImageIO.write(context.image, "png", file.toFile());
        MinecraftServer.log("wrote " + file);
    }
}
