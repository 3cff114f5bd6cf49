// Stand-in for the game client's GlStateManager, not the client's own: it calls no GL and records the
// vertices of the last primitive begun, each as {x, y, z, u, v}.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class GlStateManager {

    public static final List<float[]> VERTICES = new ArrayList<>();

    private static float textureU;
    private static float textureV;

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void enableAlpha() {
    }

    public static void glTexParameteri(int target, int parameter, int value) {
    }

    public static void glBegin(int mode) {
        VERTICES.clear();
    }

    public static void glTexCoord2f(float u, float v) {
        textureU = u;
        textureV = v;
    }

    public static void glVertex3f(float x, float y, float z) {
        VERTICES.add(new float[] {x, y, z, textureU, textureV});
    }

    public static void glEnd() {
    }
}
