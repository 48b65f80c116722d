// Stand-in de Minecraft 1.21.4 : l'état de rendu, retenu pour que l'hôte l'affiche.
package com.mojang.blaze3d.systems;

import net.minecraft.client.renderer.CompiledShaderProgram;
import net.minecraft.client.renderer.ShaderProgram;

public class RenderSystem {
    private static CompiledShaderProgram shader;
    private static boolean depthTest = true;

    /**
     * The requested program is ignored, unlike Minecraft, which looks that program up.
     */
    public static CompiledShaderProgram setShader(ShaderProgram program) {
        shader = new CompiledShaderProgram();
        return shader;
    }

    public static CompiledShaderProgram getShader() { return shader; }
    public static void disableDepthTest() { depthTest = false; }
    public static void enableDepthTest() { depthTest = true; }
    public static boolean isDepthTestEnabled() { return depthTest; }
}
