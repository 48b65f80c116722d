package com.alrevex;

import com.alrevex.config.XrayConfig;
import com.alrevex.util.BlockFinder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.HostExample;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * Lance l'exemple d'hote sur des commandes et rend tout ce qu'il affiche, journal compris
 */
final class Host {

    static final Path CONFIG = Path.of("config", "xray-config.json");
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

    static {
        // Avant le premier journal : log4j garde le flux qu'il trouve
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        System.setOut(new PrintStream(OUT, true, StandardCharsets.UTF_8));
    }

    // Comme un nouveau lancement du jeu : xray coupe, rien de trouve, rayon par defaut, pas de config
    static void reset() throws IOException {
        XrayMod.setXrayEnabled(false);
        BlockFinder.clear();
        XrayConfig.setScanRadius(48);
        Files.deleteIfExists(CONFIG);
    }

    static String run(String commands) throws IOException {
        OUT.reset();
        System.setIn(new ByteArrayInputStream(commands.getBytes(StandardCharsets.UTF_8)));
        HostExample.main(new String[0]);
        return OUT.toString(StandardCharsets.UTF_8);
    }

    static long count(String out, String text) {
        return out.lines().filter(line -> line.contains(text)).count();
    }

    // Ce que dessine chaque frame d'un ecran, reconnu au fond de son panneau
    static List<String> frames(String out, String panel) {
        List<String> parts = List.of(out.split(panel));
        return parts.subList(1, parts.size());
    }

    static JsonObject config() throws IOException {
        return JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject();
    }
}
