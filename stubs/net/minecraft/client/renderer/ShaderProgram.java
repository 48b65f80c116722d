// Stand-in de Minecraft 1.21.4 : un programme de shader.
package net.minecraft.client.renderer;

public class ShaderProgram {}
