// Stand-in for the game client's Gui, not the client's own: it draws nothing.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.Tessellator;

public class Gui {

    public static void drawRect(Tessellator tessellator, int left, int top, int right, int bottom, int color) {
    }
}
