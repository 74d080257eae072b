// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.*;
import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraftforge.fml.ModList;

public class Component {
    private final String text;
    private final Object[] args;
    public ChatFormatting style;

    private Component(String text, Object[] args) { this.text = text; this.args = args; }
    public static Component m_237113_(String text) { return new Component(text, null); }
    public static Component m_237115_(String key) { return new Component(key, new Object[0]); }
    public static Component m_237110_(String key, Object... args) { return new Component(key, args); }
    public Component m_130940_(ChatFormatting style) { this.style = style; return this; }

    // a translatable key resolves through the loaded mods' en_us.json, else shows as the key
    public String getString() {
        if (args == null) return text;
        Map<String, String> lang = new HashMap<>();
        // Reads every mod's en_us.json per call; Minecraft uses the loaded selected language.
        for (String mod : ModList.get().mods) {
            InputStream in = Component.class.getResourceAsStream("/assets/" + mod + "/lang/en_us.json");
            if (in != null) lang.putAll(new Gson().fromJson(new InputStreamReader(in), Map.class));
        }
        // Accepts any format specifier; Minecraft's allow only %s forms.
        return String.format(lang.getOrDefault(text, text), Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
    }
}
