// Stand-in de Minecraft 1.21.4 : ce qui reçoit les sommets.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer setColor(int red, int green, int blue, int alpha);
}
