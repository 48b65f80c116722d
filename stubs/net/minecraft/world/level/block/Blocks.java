// Stand-in de Minecraft 1.21.4 : un petit jeu de blocs vanilla, enregistrés dans l'ordre.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class Blocks {
    public static final Block AIR = register("minecraft:air", false);
    public static final Block CAVE_AIR = register("minecraft:cave_air", false);
    public static final Block VOID_AIR = register("minecraft:void_air", false);

    static {
        register("minecraft:water", false);
        String withItem = "stone dirt sand oak_log bricks oak_planks oak_slab oak_stairs redstone_lamp piston hopper"
            + " poppy flower_pot candle glass coal_ore deepslate_coal_ore iron_ore deepslate_iron_ore copper_ore"
            + " deepslate_copper_ore gold_ore deepslate_gold_ore redstone_ore deepslate_redstone_ore emerald_ore"
            + " deepslate_emerald_ore lapis_ore deepslate_lapis_ore diamond_ore deepslate_diamond_ore ancient_debris";
        for (String id : withItem.split(" ")) register("minecraft:" + id, true);
    }

    // Aussi appelé par l'hôte pour le bloc d'un autre mod
    public static Block register(String id, boolean withItem) {
        ResourceLocation key = ResourceLocation.parse(id);
        Block block = BuiltInRegistries.BLOCK.register(key, new Block());
        // Here the block's item is a plain Item registered together with the block; in Minecraft,
        // Items registers a BlockItem for it instead.
        if (withItem) block.item = BuiltInRegistries.ITEM.register(key, new Item());
        return block;
    }
}
