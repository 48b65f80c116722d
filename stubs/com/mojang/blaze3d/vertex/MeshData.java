// Stand-in de Minecraft 1.21.4 : les sommets construits, prêts à dessiner.
package com.mojang.blaze3d.vertex;

import java.util.List;

public record MeshData(List<float[]> vertices) {}
