/*
 * Keeps the set of blocks to highlight, each with an RGBA colour, plus the scan radius, and
 * persists both as pretty-printed JSON. load fills the shared map from disk, or from the built-in
 * ore colours when there is no file or reading fails. Every mutator (toggleBlock, removeBlock,
 * setScanRadius) rewrites the whole file right away. The screens and the tick code read the map
 * through the static query methods, so load must run before any of them.
 */
package com.alrevex.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.alrevex.XrayMod;

import java.awt.Color;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class XrayConfig {

    /**
     * Relative path, so it resolves against the game's working directory.
     */
    private static final Path CONFIG_PATH = Paths.get("config", "xray-config.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    // Blocs selectionnes
    private static final Map<ResourceLocation, BlockSettings> selectedBlocks = new ConcurrentHashMap<>();

    /**
     * Volatile, so a new radius written on one thread is seen by readers on other threads.
     */
    private static volatile int scanRadius = 48;

    /**
     * Serialized by Gson as four integer fields. toColor throws IllegalArgumentException if a
     * channel read from the file is outside 0-255.
     */
    public static class BlockSettings {
        public int red, green, blue, alpha;

        public BlockSettings(int r, int g, int b, int a) {
            red = r; green = g; blue = b; alpha = a;
        }

        public BlockSettings(Color c) {
            red = c.getRed();
            green = c.getGreen();
            blue = c.getBlue();
            alpha = c.getAlpha();
        }

        public Color toColor() {
            return new Color(red, green, blue, alpha);
        }
    }

    /**
     * Serves as the first-run selection and as the colour a block gets when it is toggled on. Ids
     * missing from this map get white.
     */
    private static final Map<String, Color> DEFAULT_COLORS = new HashMap<>();
    static {
        DEFAULT_COLORS.put("minecraft:diamond_ore", new Color(0, 255, 255));
        DEFAULT_COLORS.put("minecraft:deepslate_diamond_ore", new Color(0, 255, 255));
        DEFAULT_COLORS.put("minecraft:emerald_ore", new Color(0, 255, 0));
        DEFAULT_COLORS.put("minecraft:deepslate_emerald_ore", new Color(0, 255, 0));
        DEFAULT_COLORS.put("minecraft:gold_ore", new Color(255, 215, 0));
        DEFAULT_COLORS.put("minecraft:deepslate_gold_ore", new Color(255, 215, 0));
        DEFAULT_COLORS.put("minecraft:iron_ore", new Color(210, 180, 140));
        DEFAULT_COLORS.put("minecraft:deepslate_iron_ore", new Color(210, 180, 140));
        DEFAULT_COLORS.put("minecraft:redstone_ore", new Color(255, 0, 0));
        DEFAULT_COLORS.put("minecraft:deepslate_redstone_ore", new Color(255, 0, 0));
        DEFAULT_COLORS.put("minecraft:lapis_ore", new Color(0, 0, 255));
        DEFAULT_COLORS.put("minecraft:deepslate_lapis_ore", new Color(0, 0, 255));
        DEFAULT_COLORS.put("minecraft:copper_ore", new Color(184, 115, 51));
        DEFAULT_COLORS.put("minecraft:deepslate_copper_ore", new Color(184, 115, 51));
        DEFAULT_COLORS.put("minecraft:ancient_debris", new Color(139, 69, 19));
    }

    public static void load() {
        try {
            if (Files.exists(CONFIG_PATH)) {
                String json = Files.readString(CONFIG_PATH);
                // An empty file makes fromJson return null, so the next field access throws and
                // the catch below falls back to the defaults.
                ConfigData data = GSON.fromJson(json, ConfigData.class);

                // Cleared before refilling. If a key fails to parse midway, the catch calls
                // loadDefaults, which clears the partial result again.
                selectedBlocks.clear();
                if (data.blocks != null) {
                    for (Map.Entry<String, BlockSettings> entry : data.blocks.entrySet()) {
                        selectedBlocks.put(ResourceLocation.parse(entry.getKey()), entry.getValue());
                    }
                }

                // Only values of zero or below are replaced. A saved 500 stays 500, because the
                // 16-128 clamp exists only in setScanRadius.
                scanRadius = data.scanRadius > 0 ? data.scanRadius : 48;
            } else {
                loadDefaults();
                // On first run the defaults are written out, so the file exists on the next
                // launch.
                save();
            }
        } catch (Exception e) {
            XrayMod.LOGGER.error("Config load error", e);
            // The defaults are not saved here, so the unreadable file is left on disk as it was.
            loadDefaults();
        }
    }

    private static void loadDefaults() {
        selectedBlocks.clear();
        for (String id : DEFAULT_COLORS.keySet()) {
            selectedBlocks.put(ResourceLocation.parse(id), new BlockSettings(DEFAULT_COLORS.get(id)));
        }
    }

    /**
     * Converts the keys to strings so the JSON keys read like "minecraft:diamond_ore". Failures
     * are only logged.
     */
    public static void save() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());

            ConfigData data = new ConfigData();
            data.scanRadius = scanRadius;
            data.blocks = new HashMap<>();
            for (Map.Entry<ResourceLocation, BlockSettings> entry : selectedBlocks.entrySet()) {
                data.blocks.put(entry.getKey().toString(), entry.getValue());
            }

            Files.writeString(CONFIG_PATH, GSON.toJson(data));
        } catch (Exception e) {
            XrayMod.LOGGER.error("Config save error", e);
        }
    }

    public static boolean isBlockSelected(Block block) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        return selectedBlocks.containsKey(id);
    }

    public static boolean isBlockSelected(ResourceLocation id) {
        return selectedBlocks.containsKey(id);
    }

    /**
     * Adding a block gives it its default colour or white. Each call writes the file.
     */
    public static void toggleBlock(ResourceLocation id) {
        if (selectedBlocks.containsKey(id)) {
            selectedBlocks.remove(id);
        } else {
            Color c = DEFAULT_COLORS.getOrDefault(id.toString(), Color.WHITE);
            selectedBlocks.put(id, new BlockSettings(c));
        }
        save();
    }

    public static void removeBlock(ResourceLocation id) {
        selectedBlocks.remove(id);
        save();
    }

    public static Set<ResourceLocation> getSelectedBlocks() {
        // Returns a copy, so callers can iterate it or index it as a list while the live map
        // changes. Its iteration order is unspecified.
        return new HashSet<>(selectedBlocks.keySet());
    }

    public static Color getBlockColor(Block block) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        if (selectedBlocks.containsKey(id)) {
            return selectedBlocks.get(id).toColor();
        }
        return Color.WHITE;
    }

    public static int getScanRadius() { return scanRadius; }
    public static void setScanRadius(int r) {
        // Clamped to 16-128. For example, 20 - 8 gives 16, and 124 + 8 gives 128.
        scanRadius = Math.max(16, Math.min(128, r));
        save();
    }

    /**
     * Mirrors the JSON layout: the radius plus a map from block id string to colour.
     */
    private static class ConfigData {
        int scanRadius = 48;
        Map<String, BlockSettings> blocks;
    }
}
