/*
 * Runs the host on a small world and checks the toggle key, which blocks a scan finds and in what
 * colour, how often the scan repeats, and the outline segments the renderer prints. WORLD puts a
 * second player beside the local one so their ticks can be told apart, and it places unselected
 * stone next to the ores.
 */
package com.alrevex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrevex.util.BlockFinder;
import com.mojang.blaze3d.systems.RenderSystem;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.IntStream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Bascule, scan et contours
 */
class XrayTest {

    // Le joueur a 0 64 0, un autre joueur pres de lui, deux minerais dans le rayon, de la pierre autour
    private static final String WORLD = "player 0 64 0\nother 2 64 2\nblock 5 60 5 minecraft:diamond_ore\n"
        + "block -10 70 3 minecraft:iron_ore\nblock 1 64 1 minecraft:stone\nblock 0 63 0 minecraft:stone\n";

    @BeforeEach
    void reset() throws IOException {
        Host.reset();
    }

    @Test
    void toggleKeyTurnsXrayOnAndOffAndOffClearsWhatWasFound() throws IOException {
        String out = Host.run(WORLD + "key x\ntick 2\nkey x\ntick\n");
        assertTrue(out.contains("action bar: [Xray] Active"));
        assertTrue(out.contains("action bar: [Xray] Desactive"));
        assertFalse(XrayMod.isXrayEnabled());
        // Turning xray off with the key also empties what the scan found.
        assertTrue(BlockFinder.getFoundBlocks().isEmpty());
    }

    @Test
    void scanFindsSelectedBlocksWithinTheRadiusInTheirColour() throws IOException {
        // L'or a 48 est dans le rayon, celui a 49 (sur un autre axe) n'y est pas
        String out = Host.run(WORLD + "block 48 64 0 minecraft:gold_ore\nblock 0 113 0 minecraft:gold_ore\n"
            + "key x\ntick 2\nframe\n");
        // 3 blocks × 12 edges: diamond, iron at -10,70,3 and the gold at x 48; the gold at y 113
        // is 49 above the player and out of range, and stone isn't selected.
        assertEquals(36, Host.count(out, "rgba "));
        assertEquals(12, Host.count(out, "rgba 0,255,255,255 depth off"));
        assertEquals(12, Host.count(out, "rgba 210,180,140,255 depth off"));
        assertEquals(12, Host.count(out, "rgba 255,215,0,255"));
    }

    @Test
    void scanRunsAgainEveryTwentyTicksOfTheLocalPlayerOnly() throws IOException {
        // L'emeraude posee apres le premier scan n'apparait qu'au 20e tick du joueur local
        String out = Host.run(WORLD + "key x\ntick 2\nblock 3 64 3 minecraft:emerald_ore\ntick 10\nframe\ntick 10\nframe\n");
        assertEquals(12, Host.count(out, "rgba 0,255,0,255"));
    }

    @Test
    void foundBlockIsOutlinedOnceRelativeToTheCameraThroughWalls() throws IOException {
        // 12 segments d'une unite sur un axe, entre les 8 coins du cube 5 60 5 ; camera aux yeux du joueur (65.62)
        String out = Host.run("player 0 64 0\nblock 5 60 5 minecraft:diamond_ore\nkey x\ntick 2\nframe\n");
        Set<String> lines = new HashSet<>(), corners = new HashSet<>();
        for (String line : out.lines().filter(l -> l.startsWith("line ")).toList()) {
            String[] p = line.split(" ");
            // p holds x1 y1 z1 at 1 to 3 and x2 y2 z2 at 5 to 7; exactly two of the pairs match,
            // so each segment runs along one axis.
            assertEquals(2, IntStream.rangeClosed(1, 3).filter(i -> p[i].equals(p[i + 4])).count());
            assertTrue(lines.add(line) && line.endsWith("rgba 0,255,255,255 depth off"));
            corners.addAll(List.of(p[1] + " " + p[2] + " " + p[3], p[5] + " " + p[6] + " " + p[7]));
        }
        assertEquals(12, lines.size());
        // Block y 60 and 61 minus the 65.62 camera give -5.62 and -4.62; x and z are 5 and 6
        // because the camera sits at 0.
        assertEquals(Set.of("5.00 -5.62 5.00", "6.00 -5.62 5.00", "5.00 -4.62 5.00", "6.00 -4.62 5.00",
            "5.00 -5.62 6.00", "6.00 -5.62 6.00", "5.00 -4.62 6.00", "6.00 -4.62 6.00"), corners);
        // The depth test is turned back on after the outlines.
        assertTrue(RenderSystem.isDepthTestEnabled());
    }

    @Test
    void nothingIsDrawnOnceTheMenuButtonTurnsXrayOff() throws IOException {
        // Click 200,75 is the menu's ON/OFF button, turning off what the key turned on.
        String out = Host.run(WORLD + "key x\ntick 2\nkey left_alt\ntick\nclick 200 75\nframe\n");
        assertFalse(XrayMod.isXrayEnabled());
        assertEquals(0, Host.count(out, "rgba "));
    }
}
