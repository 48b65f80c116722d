package com.alrevex.util;

import com.alrevex.config.XrayConfig;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;

/**
 * Recherche des blocs selectionnes autour du joueur local
 */
public class BlockFinder {

    // Un scan toutes les 20 appels (une seconde de jeu)
    private static final int SCAN_INTERVAL = 20;

    public record FoundBlock(BlockPos pos, Color color) {}

    // Remplacee d'un coup, jamais modifiee : le rendu ne lit jamais un resultat a moitie construit
    private static volatile List<FoundBlock> foundBlocks = List.of();
    private static int calls = 0;

    public static void scan() {
        // Scan au premier appel (apres chargement ou clear), puis tous les 20 appels
        if (calls++ % SCAN_INTERVAL != 0) return;

        // Le handler n'appelle scan() que pour le joueur local : player et level sont la
        Minecraft mc = Minecraft.getInstance();
        BlockPos center = mc.player.blockPosition();
        int radius = XrayConfig.getScanRadius();
        // Un cube autour du joueur, limite a la hauteur du monde
        int minY = Math.max(mc.level.getMinY(), center.getY() - radius);
        int maxY = Math.min(mc.level.getMaxY(), center.getY() + radius);

        List<FoundBlock> found = new ArrayList<>();
        for (int x = center.getX() - radius; x <= center.getX() + radius; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = center.getZ() - radius; z <= center.getZ() + radius; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    Block block = mc.level.getBlockState(pos).getBlock();
                    if (XrayConfig.isBlockSelected(block)) {
                        found.add(new FoundBlock(pos, XrayConfig.getBlockColor(block)));
                    }
                }
            }
        }
        foundBlocks = found;
    }

    public static void clear() {
        foundBlocks = List.of();
        calls = 0;
    }

    public static List<FoundBlock> getFoundBlocks() {
        return foundBlocks;
    }
}
