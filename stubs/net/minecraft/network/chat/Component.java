// Stand-in de Minecraft 1.21.4 : un texte ; les clés de traduction passent par LANG, que l'hôte remplit.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public interface Component {
    Map<String, String> LANG = new HashMap<>();

    String getString();

    static MutableComponent empty() { return literal(""); }

    static MutableComponent literal(String text) { return new MutableComponent(() -> text); }

    static MutableComponent translatable(String key) { return new MutableComponent(() -> LANG.getOrDefault(key, key)); }
}
