// Stand-in de Minecraft 1.21.4 : les formats de sommets prédéfinis.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat POSITION_COLOR = new VertexFormat();
}
