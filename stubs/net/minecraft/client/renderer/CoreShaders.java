// Stand-in de Minecraft 1.21.4 : les shaders du jeu.
package net.minecraft.client.renderer;

public class CoreShaders {
    public static final ShaderProgram POSITION_COLOR = new ShaderProgram();
}
