package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's SoundEvent. */
public class class_3414 {
    private static final Map<String, JsonObject> SOUNDS = new HashMap<>();
    private final class_2960 id;

    private class_3414(class_2960 id) {
        this.id = id;
    }

    public static class_3414 method_47908(class_2960 id) { // of
        return new class_3414(id);
    }

    /**
     * The game's own sounds are always there; another namespace's need an entry in its
     * assets/namespace/sounds.json whose files all exist.
     */
    public boolean isFound() {
        if (id.namespace().equals("minecraft")) {
            return true;
        }
        JsonObject sounds = SOUNDS.computeIfAbsent(id.namespace(), class_3414::readSounds);
        if (!sounds.has(id.path())) {
            return false;
        }
        for (JsonElement sound : sounds.getAsJsonObject(id.path()).getAsJsonArray("sounds")) {
            // The entry's type field is ignored, so an entry of type event is looked for as an
            // .ogg file, while the game resolves it as another sound event.
            class_2960 file = class_2960.parse(sound.isJsonObject() ? sound.getAsJsonObject().get("name").getAsString() : sound.getAsString());
            if (ClassLoader.getSystemResource("assets/" + file.namespace() + "/sounds/" + file.path() + ".ogg") == null) {
                return false;
            }
        }
        return true;
    }

    /** A namespace's sounds.json, read once as the game does; empty where there is none. */
    private static JsonObject readSounds(String namespace) {
        try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/sounds.json")) {
            return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
