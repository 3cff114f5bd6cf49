// Stand-in for the game client's Tessellator, not the client's own: draw hands the buffered vertices
// to the GlStateManager stand-in, which records them.
package net.minecraft.client.renderer;

public class Tessellator {

    private final BufferBuilder buffer = new BufferBuilder();

    public BufferBuilder getBuffer() {
        return buffer;
    }

    public void draw() {
        GlStateManager.glBegin(buffer.mode);
        for (double[] vertex : buffer.vertices) {
            GlStateManager.glTexCoord2f((float) vertex[3], (float) vertex[4]);
            GlStateManager.glVertex3f((float) vertex[0], (float) vertex[1], (float) vertex[2]);
        }
        GlStateManager.glEnd();
        buffer.vertices.clear();
    }
}
