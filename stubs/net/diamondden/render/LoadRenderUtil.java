// Stand-in for the game client's LoadRenderUtil, not the client's own: it draws no logo and counts
// the calls.
package net.diamondden.render;

public class LoadRenderUtil {

    public static int logoRenders;

    public static void renderLogo(float x, float y, boolean flag, float scale) {
        logoRenders++;
    }
}
