package net.minecraft;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/** Stand-in for the game's Text: literal, or translated from each mod's assets/mod id/lang/en_us.json. */
public class class_2561 {
    private static Map<String, String> translations;
    private final String text;
    private final Object[] args;
    private final boolean literal;

    private class_2561(String text, Object[] args, boolean literal) {
        this.text = text;
        this.args = args;
        this.literal = literal;
    }

    public static class_2561 method_43469(String key, Object... args) { // translatable
        return new class_2561(key, args, false);
    }

    public static class_2561 method_43470(String text) { // literal
        return new class_2561(text, new Object[0], true);
    }

    /** An untranslated key shows as itself, as in the game. */
    public String getString() {
        String template = literal ? null : translations().get(text);
        // Uses String.format on each mod's en_us file only, while the game follows the chosen
        // language and resolves just %s and %n$s placeholders.
        return template == null ? text : String.format(Locale.ROOT, template, args);
    }

    private static synchronized Map<String, String> translations() {
        if (translations == null) {
            translations = new HashMap<>();
            for (String modId : FabricLoader.getInstance().getModIds()) {
                InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + modId + "/lang/en_us.json");
                if (in != null) {
                    JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                        .entrySet().forEach(entry -> translations.put(entry.getKey(), entry.getValue().getAsString()));
                }
            }
        }
        return translations;
    }

    @Override
    public String toString() {
        return getString();
    }
}
