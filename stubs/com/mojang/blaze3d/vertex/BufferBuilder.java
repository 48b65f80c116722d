// Stand-in de Minecraft 1.21.4 : retient les sommets (position transformée, RGBA) au lieu d'un tampon GPU.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * No vertex format is held here, so unlike Minecraft nothing checks which elements a vertex sets.
 */
public class BufferBuilder implements VertexConsumer {
    private final List<float[]> vertices = new ArrayList<>();

    public VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) {
        Vector3f p = pose.transformPosition(x, y, z, new Vector3f());
        vertices.add(new float[] {p.x, p.y, p.z, 0, 0, 0, 0});
        return this;
    }

    @Override
    public VertexConsumer setColor(int red, int green, int blue, int alpha) {
        float[] v = vertices.get(vertices.size() - 1);
        v[3] = red; v[4] = green; v[5] = blue; v[6] = alpha;
        return this;
    }

    public MeshData buildOrThrow() {
        if (vertices.isEmpty()) throw new IllegalStateException("BufferBuilder was empty");
        return new MeshData(vertices);
    }
}
