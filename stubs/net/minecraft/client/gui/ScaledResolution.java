// Stand-in for the game client's ScaledResolution, not the client's own: a fixed screen size.
package net.minecraft.client.gui;

public class ScaledResolution {

    private final int scaledWidth;
    private final int scaledHeight;

    public ScaledResolution(int scaledWidth, int scaledHeight) {
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
    }

    public int getScaledWidth() {
        return scaledWidth;
    }

    public int getScaledHeight() {
        return scaledHeight;
    }
}
