package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.registry.CompostingChanceRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1439;
import net.minecraft.class_1463;
import net.minecraft.class_1510;
import net.minecraft.class_1571;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for the game's client start and window: the loader starts the mods, then each line read
 * from standard input plays the player's or the world's part.
 */
public final class Main {
    private static final String HELP = """
        tick [n] | press <key> | hold <key> | release <key> | eat <item> | drink <potion>
        use <item> <x> <y> <z> | throw <item> | place <block> <x> <y> <z>
        summon <zombie|rabbit|iron_golem|ghast|ender_dragon|player> <x> <y> <z> [health] [baby]
        move <x> <y> <z> [yaw pitch [overworld|the_nether|the_end]] | respawn | leave | join
        hud hide|show | draw [file.png] | suggest /<partial command> | /<command>
        brew <potion> <item> | compost <item> | tab <ingredients|food_and_drink> | help""";
    private static final Map<String, class_5321<class_1937>> DIMENSIONS = Map.of(
        "overworld", class_1937.field_25179, "the_nether", class_1937.field_25180, "the_end", class_1937.field_25181);
    private static final Map<String, class_1299<?>> MOBS = Map.of(
        "zombie", new class_1299<>(class_2960.parse("zombie"), class_1308::new, class_4048.method_18385(0.6F, 1.95F)),
        "rabbit", new class_1299<>(class_2960.parse("rabbit"), class_1463::new, class_4048.method_18385(0.4F, 0.5F)),
        "iron_golem", new class_1299<>(class_2960.parse("iron_golem"), class_1439::new, class_4048.method_18385(1.4F, 2.7F)),
        "ghast", new class_1299<>(class_2960.parse("ghast"), class_1571::new, class_4048.method_18385(4.0F, 4.0F)),
        "ender_dragon", new class_1299<>(class_2960.parse("ender_dragon"), class_1510::new, class_4048.method_18385(16.0F, 8.0F)));
    private static final class_310 CLIENT = class_310.method_1551();
    private static MinecraftServer server;
    private static class_3222 player;
    private static int players = 1;

    private Main() {
    }

    /**
     * The arguments are ignored here, unlike the game's Main, which parses its launch options from
     * them; instead, lines from standard input drive the run until input ends.
     */
    public static void main(String[] args) throws Exception {
        start();
        MinecraftServer.log(HELP);
        for (class_304 key : KeyBindingHelper.KEY_BINDINGS) {
            MinecraftServer.log("key " + (char) key.getCode() + ": " + class_2561.method_43469(key.getTranslationKey()).getString());
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            System.out.println("> " + line);
            run(line);
        }
    }

    /**
     * Starts the mods the first time, then a new server with the op player on the floor. A server
     * already running stops first, and its players leave.
     */
    public static void start() throws ReflectiveOperationException, IOException {
        if (server != null) {
            new ArrayList<>(server.method_3760().method_14571()).forEach(server.method_3760()::remove);
        } else {
            // The game's own content is in place before any mod starts.
            class_2246.field_10124.method_9564();
            class_1802.field_8574.getMaxCount();
            class_1847.field_8991.comp_349();
            FabricLoader.getInstance().startMods();
        }
        server = new MinecraftServer();
        players = 1;
        player = server.method_3760().connect("Player", CLIENT.profileId);
    }

    public static MinecraftServer server() {
        return server;
    }

    public static class_3222 player() {
        return player;
    }

    public static void run(String line) {
        String[] w = line.trim().split("\\s+");
        try {
            switch (w[0]) {
                case "", "help" -> MinecraftServer.log(HELP);
                case "tick" -> {
                    for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
                        server.tick();
                        CLIENT.tick();
                    }
                }
                case "press" -> {
                    key(w[1]).setPressed(true);
                    CLIENT.tick();
                    key(w[1]).setPressed(false);
                }
                case "hold", "release" -> {
                    key(w[1]).setPressed(w[0].equals("hold"));
                    CLIENT.tick();
                }
                case "eat", "drink" -> {
                    player.method_6122(class_1268.field_5808, w[0].equals("drink")
                        ? class_1844.method_57400(class_1802.field_8574, potion(w[1])) : stack(w[1]));
                    player.method_6019(class_1268.field_5808);
                    player.method_6040();
                    MinecraftServer.log("holding " + player.method_5998(class_1268.field_5808));
                }
                case "use" -> {
                    player.method_6122(class_1268.field_5808, stack(w[1]));
                    class_2338 pos = new class_2338(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
                    MinecraftServer.log("use: " + item(w[1]).method_7884(new class_1838(player, pos)) + ", holding " + player.method_5998(class_1268.field_5808));
                }
                case "throw" -> {
                    player.method_6122(class_1268.field_5808, stack(w[1]));
                    MinecraftServer.log("use: " + item(w[1]).method_7836(player.method_37908(), player, class_1268.field_5808) + ", holding " + player.method_5998(class_1268.field_5808));
                }
                case "place" -> {
                    class_2248 block = class_2248.byName(w[1]);
                    if (block == null) {
                        throw new IllegalArgumentException("unknown block " + w[1]);
                    }
                    player.method_37908().method_8652(new class_2338(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])), block.method_9564(), 3);
                }
                case "summon" -> summon(w);
                case "move" -> {
                    class_3218 world = server.getWorld(DIMENSIONS.get(w.length > 6 ? w[6] : "overworld"));
                    player.teleport(world, Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]),
                        w.length > 5 ? Float.parseFloat(w[4]) : 0.0F, w.length > 5 ? Float.parseFloat(w[5]) : 0.0F);
                    MinecraftServer.log("moved " + player + " to " + player.method_19538() + " in " + world.method_27983().value());
                }
                case "respawn" -> player = server.method_3760().respawnPlayer(player);
                case "leave" -> server.method_3760().remove(player);
                case "join" -> player = server.method_3760().connect("Player", CLIENT.profileId);
                case "hud" -> CLIENT.field_1690.field_1842 = w[1].equals("hide");
                case "draw" -> CLIENT.render(Path.of(w.length > 1 ? w[1] : "screenshots/hud.png"));
                case "suggest" -> MinecraftServer.log("suggestions: " + server.commands.suggest(
                    line.substring(line.indexOf("suggest") + 7).stripLeading().replaceFirst("^/", ""), new class_2168(player, 4)));
                case "brew" -> {
                    class_6880<class_1842> brewed = server.brewing.brew(potion(w[1]).comp_349(), item(w[2]));
                    MinecraftServer.log("brewed " + (brewed == null ? "nothing" : class_1844.method_57400(class_1802.field_8574, brewed)));
                }
                case "compost" -> MinecraftServer.log("compost chance of " + w[1] + ": " + CompostingChanceRegistry.INSTANCE.get(item(w[1])));
                case "tab" -> {
                    FabricItemGroupEntries entries = new FabricItemGroupEntries();
                    ItemGroupEvents.modifyEntriesEvent(class_7706.key(w[1])).listeners().forEach(listener -> listener.modifyEntries(entries));
                    MinecraftServer.log("tab " + w[1] + ": " + entries.stacks);
                }
                default -> {
                    if (!line.trim().startsWith("/")) {
                        throw new IllegalArgumentException("unknown verb " + w[0] + "; type help");
                    }
                    server.runCommand(player, line.trim().substring(1));
                }
            }
        } catch (RuntimeException | IOException | CommandSyntaxException ex) {
            MinecraftServer.log("error: " + ex.getMessage());
        }
    }

    private static void summon(String[] w) {
        double x = Double.parseDouble(w[2]);
        double y = Double.parseDouble(w[3]);
        double z = Double.parseDouble(w[4]);
        class_1309 entity;
        if (w[1].equals("player")) {
            class_3222 other = server.method_3760().connect("Player" + ++players, UUID.randomUUID());
            other.teleport(server.getWorld(class_1937.field_25179), x, y, z, 0.0F, 0.0F);
            entity = other;
        } else {
            class_1299<?> type = MOBS.get(w[1]);
            if (type == null) {
                throw new IllegalArgumentException("unknown kind " + w[1]);
            }
            entity = (class_1309) type.create(player.method_37908());
            entity.method_5814(x, y, z);
        }
        if (w.length > 5) {
            entity.method_6033(Float.parseFloat(w[5]));
        }
        entity.setBaby(w.length > 6 && w[6].equals("baby"));
        if (!(entity instanceof class_3222)) {
            player.method_37908().method_8649(entity);
        }
    }

    private static class_304 key(String name) {
        return KeyBindingHelper.KEY_BINDINGS.stream().filter(key -> key.getCode() == Character.toUpperCase(name.charAt(0)))
            .findFirst().orElseThrow(() -> new IllegalArgumentException("no key binding on " + name));
    }

    private static class_1792 item(String id) {
        class_1792 item = class_7923.field_41178.get(class_2960.parse(id));
        if (item == null) {
            throw new IllegalArgumentException("unknown item " + id);
        }
        return item;
    }

    /** The held stack if it is of the item, else a full stack of it. */
    private static class_1799 stack(String id) {
        class_1792 item = item(id);
        class_1799 held = player.method_5998(class_1268.field_5808);
        return held != null && held.method_31574(item) && held.method_7947() > 0 ? held : new class_1799(item, item.getMaxCount());
    }

    private static class_6880<class_1842> potion(String id) {
        class_1842 potion = class_7923.field_41179.get(class_2960.parse(id));
        if (potion == null) {
            throw new IllegalArgumentException("unknown potion " + id);
        }
        return new class_6880.class_6883<>(class_2960.parse(id), potion);
    }
}
