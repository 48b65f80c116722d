/*
 * Runs the host on short command scripts and checks the mod's startup log, the key mappings it
 * registers and the JSON config it writes and reads back. Host.reset before each test leaves no
 * config file, so a run either creates the defaults or reads a file the test wrote first. MENU
 * presses Left Alt, ticks once and draws a frame, which puts the menu's radius and block-count
 * labels into the output.
 */
package com.alrevex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrevex.config.XrayConfig;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Chargement, touches, config
 */
class LoadingTest {

    private static final String MENU = "key left_alt\ntick\nframe\n";

    @BeforeEach
    void reset() throws IOException {
        Host.reset();
    }

    @Test
    void clientSetupLoadsTheModAndRegistersItsHandler() throws IOException {
        String out = Host.run("key x\ntick\n");
        assertTrue(out.contains("Xray Mod - Initialisation client"));
        assertTrue(out.contains("Xray Mod - Pret !"));
        assertTrue(out.contains("action bar: [Xray] Active"));
    }

    @Test
    void keyMappingsAreRegisteredAndTranslated() throws IOException {
        String out = Host.run("");
        assertTrue(out.contains("key mapping: Toggle Xray = X [Xray]"));
        assertTrue(out.contains("key mapping: Xray Menu = Left Alt [Xray]"));
    }

    @Test
    void configIsWrittenOnFirstLaunchAndReadOnTheNext() throws IOException {
        Host.run("");
        JsonObject json = Host.config();
        JsonObject blocks = json.getAsJsonObject("blocks");
        assertEquals(48, json.get("scanRadius").getAsInt());
        // 15 default blocks are written when the first run finds no config.
        assertEquals(15, blocks.size());

        json.addProperty("scanRadius", 80);
        blocks.remove("minecraft:diamond_ore");
        // An id that no block has yet, given iron's colour; the host registers it when the script
        // places it.
        blocks.add("othermod:ruby_ore", blocks.get("minecraft:iron_ore"));
        Files.writeString(Host.CONFIG, json.toString());

        String out = Host.run("player 0 64 0\nblock 1 64 1 othermod:ruby_ore\nblock 2 64 2 minecraft:diamond_ore\n"
            + "key x\ntick 2\n" + MENU);
        assertTrue(out.contains("\"Rayon: 80\""));
        // 15 defaults minus diamond plus the ruby id is still 15.
        assertTrue(out.contains("\"Blocs: 15\""));
        // One outline is 12 edges: the ruby block in iron's colour 210,180,140, and nothing in
        // diamond's cyan, since diamond is no longer selected.
        assertEquals(12, Host.count(out, "rgba 210,180,140,255"));
        assertEquals(0, Host.count(out, "rgba 0,255,255,255"));
    }

    @Test
    void unreadableConfigLogsAnErrorAndUsesTheDefaults() throws IOException {
        // Un fichier vide, puis un id mal forme apres un id valide : la liste partielle ne reste pas
        for (String content : List.of("", "{\"blocks\":{\"minecraft:stone\":{\"red\":1,\"green\":1,\"blue\":1,\"alpha\":255},"
                + "\"Bad Id\":{\"red\":1,\"green\":1,\"blue\":1,\"alpha\":255}}}")) {
            Files.writeString(Host.CONFIG, content);
            String out = Host.run(MENU);
            assertTrue(out.contains("Config load error"));
            assertTrue(out.contains("\"Blocs: 15\""));
        }
    }

    @Test
    void radiusZeroOrMissingBecomes48() throws IOException {
        for (String content : List.of("{\"scanRadius\":0,\"blocks\":{}}", "{\"blocks\":{}}")) {
            // The radius is set to something other than 48 first, so 48 in the label can only come
            // from loading the file.
            XrayConfig.setScanRadius(100);
            Files.writeString(Host.CONFIG, content);
            String out = Host.run(MENU);
            assertFalse(out.contains("Config load error"));
            assertTrue(out.contains("\"Rayon: 48\""));
            assertTrue(out.contains("\"Blocs: 0\""));
        }
    }
}
