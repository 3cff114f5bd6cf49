// Stand-in for the game client's BufferBuilder, not the client's own: it keeps the vertices given
// since the last begin for the Tessellator to draw.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder {

    int mode;
    final List<double[]> vertices = new ArrayList<>();
    private final double[] vertex = new double[5];

    public void begin(int mode, VertexFormat format) {
        this.mode = mode;
        vertices.clear();
    }

    public BufferBuilder pos(double x, double y, double z) {
        vertex[0] = x;
        vertex[1] = y;
        vertex[2] = z;
        return this;
    }

    public BufferBuilder tex(double u, double v) {
        vertex[3] = u;
        vertex[4] = v;
        return this;
    }

    public void endVertex() {
        vertices.add(vertex.clone());
    }
}
