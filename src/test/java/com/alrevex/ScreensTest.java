/*
 * Drives the Xray menu and the block picker on a 640 x 360 GUI with clicks, keys, typed text and
 * scrolls at fixed coordinates, then checks the drawn labels, item icons and fills in the host
 * output and in the saved config. MENU opens the menu, and PICKER goes on to click the button at
 * 340,75 that opens the picker. Host.frames splits the output at each panel's background fill, so
 * index 0 is the first frame that drew that screen. Only the last test carries an @Order, which
 * pins it to the end.
 */
package com.alrevex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Le menu et le choix des blocs, a 640 x 360
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ScreensTest {

    private static final String MENU = "key left_alt\ntick\n";
    private static final String PICKER = MENU + "click 340 75\n";
    /**
     * Menu panel fill, 280 by 244 and centred at 320,180 on the 640 x 360 screen.
     */
    private static final String MENU_PANEL = "gui fill 180,58 460,302";
    /**
     * Picker panel fill, 340 by 320, with the same centre.
     */
    private static final String PICKER_PANEL = "gui fill 150,20 490,340";

    @BeforeEach
    void reset() throws IOException {
        Host.reset();
    }

    @Test
    void menuOpensWithItsKeyAndDrivesXrayAndRadius() throws IOException {
        // ON/OFF, + trois fois, X (va a l'ecran ouvert), Echap, puis le menu rouvert et Close
        String out = Host.run(MENU + "frame\nclick 200 75\n" + "click 300 100\n".repeat(3) + "frame\nkey x\nkey escape\ntick\n"
            + MENU + "click 300 280\n");
        List<String> frames = Host.frames(out, MENU_PANEL);
        assertTrue(out.contains("screen opened: Xray"));
        assertTrue(frames.get(0).contains("\"Xray: OFF\"") && frames.get(0).contains("\"Rayon: 48\"") && frames.get(0).contains("\"Blocs: 15\""));
        assertEquals(15, Host.count(frames.get(0), "gui item minecraft:"));
        // Three plus clicks take 48 to 72, so one click is 8.
        assertTrue(frames.get(1).contains("\"Xray: ON\"") && frames.get(1).contains("\"Rayon: 72\""));
        assertEquals(72, Host.config().get("scanRadius").getAsInt());
        assertTrue(XrayMod.isXrayEnabled());
        // No action bar at all: X went to the open screen rather than the toggle mapping, and the
        // ON/OFF button turned xray on without one.
        assertFalse(out.contains("action bar"));
        // One close comes from Escape and one from the Close button.
        assertEquals(2, Host.count(out, "screen closed: Xray"));
    }

    @Test
    void radiusStaysWithin16And128() throws IOException {
        String out = Host.run(MENU + "click 200 100\n".repeat(10) + "frame\n" + "click 300 100\n".repeat(20) + "frame\n");
        // Ten minus clicks from 48 would reach -32, and twenty plus clicks from 16 would reach
        // 176, so the two labels prove both bounds.
        assertTrue(out.contains("\"Rayon: 16\"") && out.contains("\"Rayon: 128\""));
    }

    @Test
    void clickOnASlotRemovesThatBlock() throws IOException {
        assertTrue(Host.run(MENU + "click 205 135\nframe\n").contains("\"Blocs: 14\""));
        assertEquals(14, Host.config().getAsJsonObject("blocks").size());
    }

    @Test
    void menuScrollStopsAtTheLastRow() throws IOException {
        // 65 blocs : 7 lignes de 10, 6 visibles
        StringBuilder blocks = new StringBuilder();
        for (int i = 0; i < 65; i++) blocks.append(i > 0 ? "," : "").append("\"othermod:b").append(i).append("\":{\"red\":1,\"green\":1,\"blue\":1,\"alpha\":255}");
        Files.writeString(Host.CONFIG, "{\"blocks\":{" + blocks + "}}");
        String out = Host.run(MENU + "frame\nscroll -1\nframe\nscroll -1\nframe\nscroll 1\nframe\n");
        // Six rows of 10 show 60 slots; one scroll down shows rows 2 to 7, 50 + 5 = 55; a second
        // scroll stays there, and scrolling up gives 60 again.
        assertEquals(List.of(60L, 55L, 55L, 60L), Host.frames(out, MENU_PANEL).stream().map(f -> Host.count(f, "22x22")).toList());
    }

    @Test
    void pickerListsEveryBlockWithAnItemSortedAndBackRefreshesTheMenu() throws IOException {
        // Un clic sur stone le selectionne, puis Back
        String out = Host.run(PICKER + "frame\nclick 235 135\nclick 300 320\nframe\n");
        String picker = out.substring(out.indexOf("screen opened: Select blocks"), out.indexOf("screen closed: Select blocks"));
        String menu = out.substring(out.indexOf("screen closed: Select blocks"));
        assertTrue(picker.contains("\"32 blocs | 15 selected\""));
        List<String> ids = picker.lines().filter(l -> l.startsWith("gui item ")).map(l -> l.split(" ")[2]).toList();
        assertEquals(32, ids.size());
        assertEquals(ids.stream().sorted().toList(), ids);
        assertFalse(ids.contains("minecraft:air") || ids.contains("minecraft:water"));
        // The menu reopened by Back already counts stone: 15 + 1 = 16.
        assertTrue(menu.contains("screen opened: Xray") && menu.contains("\"Blocs: 16\""));
        assertEquals(16, Host.count(menu, "gui item minecraft:"));
    }

    @Test
    void searchAndCategoriesFilterTheList() throws IOException {
        // "diamond", puis la recherche videe et chaque categorie de Ores a Deco
        StringBuilder commands = new StringBuilder(PICKER + "click 200 35\ntype diamond\nframe\n" + "key backspace\n".repeat(7));
        for (int x : new int[] {230, 280, 330, 390, 440}) commands.append("click ").append(x).append(" 60\nframe\n");
        List<String> frames = Host.frames(Host.run(commands.toString()), PICKER_PANEL);
        // Frame 0 is the "diamond" search, and frames 1 to 5 show one category each, in click
        // order.
        String[] counts = {"\"2 blocs |", "\"17 blocs |", "\"7 blocs |", "\"4 blocs |", "\"5 blocs |", "\"2 blocs |"};
        for (int i = 0; i < counts.length; i++) assertTrue(frames.get(i).contains(counts[i]), counts[i]);
        assertTrue(frames.get(0).contains("gui item minecraft:deepslate_diamond_ore"));
        assertTrue(frames.get(1).contains("gui item minecraft:ancient_debris"));
    }

    @Test
    void clickTogglesABlockWithItsPresetColourElseWhite() throws IOException {
        // diamond_ore (couleur preset) retire puis remis ; stone en blanc, dessine en vert ; puis stone retire
        String out = Host.run(PICKER + "click 435 95\nclick 435 95\nclick 235 135\nframe\n");
        String blocks = Host.config().getAsJsonObject("blocks").toString();
        // Diamond, removed and then added again, gets its preset cyan back rather than white.
        assertTrue(blocks.contains("\"minecraft:diamond_ore\":{\"red\":0,\"green\":255,\"blue\":255,\"alpha\":255}"));
        assertTrue(blocks.contains("\"minecraft:stone\":{\"red\":255,\"green\":255,\"blue\":255,\"alpha\":255}"));
        // An 18 by 18 fill at 230,130, around the slot clicked at 235,135.
        assertTrue(out.contains("gui fill 230,130 248,148 #FF00AA00"));
        // A second run reads the saved config, so the same click now removes stone.
        Host.run(PICKER + "click 235 135\n");
        assertFalse(Host.config().getAsJsonObject("blocks").has("minecraft:stone"));
    }

    // En dernier : les blocs d'un autre mod restent enregistres dans la JVM
    @Test
    @Order(Integer.MAX_VALUE)
    void pickerScrollMovesByRowsAndStopsAtTheEnd() throws IOException {
        // 32 + 130 = 162 blocs : 12 lignes de 14, 10 visibles
        StringBuilder blocks = new StringBuilder();
        for (int i = 0; i < 130; i++) blocks.append("block ").append(i).append(" 0 0 othermod:b").append(i).append('\n');
        String out = Host.run(blocks + PICKER + "scroll -1\nframe\nscroll -1\nframe\nscroll -1\nframe\nscroll 1\nframe\n");
        // 162 is 11 full rows of 14 plus 8; one scroll moves one row and still shows 140, the
        // second reaches rows 3 to 12, 9 × 14 + 8 = 134, where a third stops, and scrolling back
        // up gives 140.
        assertEquals(List.of(140L, 134L, 134L, 140L), Host.frames(out, PICKER_PANEL).stream().map(f -> Host.count(f, "gui item ")).toList());
    }
}
