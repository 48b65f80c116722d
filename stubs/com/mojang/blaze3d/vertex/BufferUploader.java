// Stand-in de Minecraft 1.21.4 : au lieu de dessiner, affiche chaque segment (DEBUG_LINES : deux sommets par segment).
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;
import java.util.Locale;

public class BufferUploader {
    public static void drawWithShader(MeshData mesh) {
        if (RenderSystem.getShader() == null) return;
        List<float[]> v = mesh.vertices();
        for (int i = 0; i + 1 < v.size(); i += 2) {
            float[] a = v.get(i), b = v.get(i + 1);
            System.out.printf(Locale.ROOT, "line %.2f %.2f %.2f -> %.2f %.2f %.2f rgba %.0f,%.0f,%.0f,%.0f depth %s%n",
                a[0], a[1], a[2], b[0], b[1], b[2], a[3], a[4], a[5], a[6], RenderSystem.isDepthTestEnabled() ? "on" : "off");
        }
    }
}
