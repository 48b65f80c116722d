// Stand-in de Minecraft 1.21.4 : un shader compilé (rien n'est compilé ici).
package net.minecraft.client.renderer;

public class CompiledShaderProgram {}
