// Stand-in de Minecraft 1.21.4 : format et mode de sommets.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum Mode { DEBUG_LINES }
}
