package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/** Stand-in for the game's ServerAdvancementLoader: reads data/namespace/advancement/path.json from the class path. */
public class class_2989 {
    private final Map<class_2960, Optional<class_8779>> advancements = new HashMap<>();

    public class_8779 method_12896(class_2960 id) { // get
        // Each file is read lazily on first get, keeping only criteria names and title, while the
        // game loads all advancements at data-pack reload.
        return advancements.computeIfAbsent(id, class_2989::read).orElse(null);
    }

    private static Optional<class_8779> read(class_2960 id) {
        InputStream in = ClassLoader.getSystemResourceAsStream("data/" + id.namespace() + "/advancement/" + id.path() + ".json");
        if (in == null) {
            return Optional.empty();
        }
        JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonElement title = json.getAsJsonObject("display").get("title");
        return Optional.of(new class_8779(id, json.getAsJsonObject("criteria").keySet(), title.isJsonObject()
            ? class_2561.method_43469(title.getAsJsonObject().get("translate").getAsString())
            : class_2561.method_43470(title.getAsString())));
    }
}
