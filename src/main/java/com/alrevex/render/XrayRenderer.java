package com.alrevex.render;

import com.alrevex.XrayMod;
import com.alrevex.util.BlockFinder;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.awt.Color;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.CoreShaders;
import net.minecraft.world.phys.Vec3;
import org.joml.Matrix4f;

/**
 * Contours des blocs trouves, visibles a travers les murs
 */
public class XrayRenderer {

    public static void render(PoseStack poseStack) {
        // Le bouton du menu coupe le xray sans vider la liste : rien a dessiner quand il est coupe
        List<BlockFinder.FoundBlock> blocks = BlockFinder.getFoundBlocks();
        if (!XrayMod.isXrayEnabled() || blocks.isEmpty()) return;

        Vec3 camera = Minecraft.getInstance().gameRenderer.getMainCamera().getPosition();
        Matrix4f matrix = poseStack.last().pose();

        RenderSystem.setShader(CoreShaders.POSITION_COLOR);
        // Sans test de profondeur, les blocs devant ne cachent pas les contours
        RenderSystem.disableDepthTest();
        BufferBuilder buffer = Tesselator.getInstance().begin(VertexFormat.Mode.DEBUG_LINES, DefaultVertexFormat.POSITION_COLOR);

        for (BlockFinder.FoundBlock found : blocks) {
            // Position relative a la camera
            float x = (float) (found.pos().getX() - camera.x);
            float y = (float) (found.pos().getY() - camera.y);
            float z = (float) (found.pos().getZ() - camera.z);
            Color c = found.color();

            // Les 12 aretes du cube : 4 par axe
            for (int i = 0; i < 4; i++) {
                int a = i & 1, b = i >> 1;
                line(buffer, matrix, c, x + a, y + b, z, x + a, y + b, z + 1);
                line(buffer, matrix, c, x + a, y, z + b, x + a, y + 1, z + b);
                line(buffer, matrix, c, x, y + a, z + b, x + 1, y + a, z + b);
            }
        }

        BufferUploader.drawWithShader(buffer.buildOrThrow());
        RenderSystem.enableDepthTest();
    }

    private static void line(BufferBuilder buffer, Matrix4f matrix, Color c, float x1, float y1, float z1, float x2, float y2, float z2) {
        buffer.addVertex(matrix, x1, y1, z1).setColor(c.getRed(), c.getGreen(), c.getBlue(), c.getAlpha());
        buffer.addVertex(matrix, x2, y2, z2).setColor(c.getRed(), c.getGreen(), c.getBlue(), c.getAlpha());
    }
}
