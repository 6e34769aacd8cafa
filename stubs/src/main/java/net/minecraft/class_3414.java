package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** Stand-in for the game's SoundEvent. */
public class class_3414 {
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
        InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + id.namespace() + "/sounds.json");
        if (in == null) {
            return false;
        }
        JsonObject sounds = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        if (!sounds.has(id.path())) {
            return false;
        }
        for (JsonElement sound : sounds.getAsJsonObject(id.path()).getAsJsonArray("sounds")) {
            class_2960 file = class_2960.parse(sound.isJsonObject() ? sound.getAsJsonObject().get("name").getAsString() : sound.getAsString());
            if (ClassLoader.getSystemResource("assets/" + file.namespace() + "/sounds/" + file.path() + ".ogg") == null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
