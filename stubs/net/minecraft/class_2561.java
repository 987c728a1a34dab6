// Stand-in for Minecraft's Text (intermediary class_2561): a literal or a translatable text,
// translated through the language files of the loaded mods.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class class_2561 {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String literal;
    private final String key;

    private class_2561(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, null);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(null, key);
    }

    /** Reads assets/<namespace>/lang/en_us.json from the classpath, when it is there. */
    public static void loadLanguage(String namespace) throws IOException {
        var in = ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/lang/en_us.json");
        if (in == null) return;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            LANGUAGE.putAll(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
        }
    }

    /** The shown string: a missing translation shows its key. */
    public String getString() {
        return key == null ? literal : LANGUAGE.getOrDefault(key, key);
    }
}
