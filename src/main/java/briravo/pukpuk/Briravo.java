package briravo.pukpuk;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import briravo.pukpuk.component.BriravoComponent;
import briravo.pukpuk.config.BriravoConfig;
import briravo.pukpuk.manager.BriravoManager;
import briravo.pukpuk.packet.BriravoPackets;
import briravo.pukpuk.registry.BriravoContent;

/**
 * Main initializer. LOGGER is declared first, because loading CONFIG may log. CONFIG is loaded when
 * this class initializes, before any player and so any component exists.
 */
public class Briravo implements ModInitializer {
    public static final String MOD_ID = "briravo";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    public static final BriravoConfig CONFIG = BriravoConfig.load();

    private static final Random RANDOM = new Random();
    /**
     * Ticks left until each player's next random fart, drawn between the configured minimum and
     * maximum.
     */
    private static final Map<UUID, Integer> RANDOM_FART_WAITS = new HashMap<>();

    @Override
    public void onInitialize() {
        BriravoContent.init();
        BriravoPackets.init();

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                tickPlayer(player);
            }
        });
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            BriravoComponent component = BriravoComponent.get(handler.field_14140);
            if (component != null) {
                BriravoPackets.sendSync(handler.field_14140, component);
            }
        });
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
            BriravoManager.onPlayerDisconnect(handler.field_14140.method_5667()));
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> registerCommands(dispatcher));
    }

    /**
     * The sync goes out every tick, so the HUD's countdown stays current.
     */
    private static void tickPlayer(class_3222 player) {
        BriravoComponent component = BriravoComponent.get(player);
        if (component == null) {
            return;
        }

        component.tick();
        if (CONFIG.enableRandomFarts) {
            // A wait drawn before the maximum was lowered by command is cut to the new maximum.
            int wait = Math.min(RANDOM_FART_WAITS.computeIfAbsent(player.method_5667(), uuid -> drawRandomFartWait()),
                CONFIG.randomFartMaxIntervalTicks) - 1;
            if (wait <= 0) {
                // A player without charge waits for the next draw, as the key does nothing then.
                BriravoManager.triggerBriravo(player, component);
                wait = drawRandomFartWait();
            }
            RANDOM_FART_WAITS.put(player.method_5667(), wait);
        }
        BriravoPackets.sendSync(player, component);
    }

    private static int drawRandomFartWait() {
        return CONFIG.randomFartMinIntervalTicks
            + RANDOM.nextInt(CONFIG.randomFartMaxIntervalTicks - CONFIG.randomFartMinIntervalTicks + 1);
    }

    /**
     * /briravo config lists the settings, /briravo config key gets one and /briravo config key value
     * sets one. /briravo trigger level farts at a level from 1 to 15 without using charge.
     */
    private static void registerCommands(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("briravo")
            .requires(source -> source.method_9259(2))
            .then(class_2170.method_9247("config")
                .executes(context -> {
                    CONFIG.describeLines().forEach(line -> context.getSource().method_9226(() -> class_2561.method_43470(line), false));
                    return 1;
                })
                .then(class_2170.method_9244("key", StringArgumentType.word())
                    .suggests((context, builder) -> class_2172.method_9265(BriravoConfig.SETTING_KEYS, builder))
                    .executes(context -> runConfig(context, false))
                    .then(class_2170.method_9244("value", StringArgumentType.word())
                        .executes(context -> runConfig(context, true)))))
            .then(class_2170.method_9247("trigger")
                .then(class_2170.method_9244("level", IntegerArgumentType.integer(1, 15))
                    .executes(context -> BriravoManager.triggerBriravo(context.getSource().method_9207(),
                        IntegerArgumentType.getInteger(context, "level")) ? 1 : 0))));
    }

    /**
     * setValue throws before changing anything, so an error leaves the config and its file as they
     * were.
     */
    private static int runConfig(CommandContext<class_2168> context, boolean set) {
        String key = StringArgumentType.getString(context, "key");
        try {
            String text = set
                ? CONFIG.setValue(key, StringArgumentType.getString(context, "value"))
                : key + "=" + CONFIG.getValue(key);
            context.getSource().method_9226(() -> class_2561.method_43470(text), false);
            return 1;
        } catch (IllegalArgumentException ex) {
            context.getSource().method_9213(class_2561.method_43470(ex.getMessage()));
            return 0;
        }
    }
}
