// Stand-in for the game client's GuiScreen, not the client's own: it draws nothing and keeps the
// clipboard in memory.
package net.minecraft.client.gui;

import java.io.IOException;

import net.minecraft.client.Minecraft;

public class GuiScreen {

    private static String clipboard;

    public Minecraft mc;

    public static void setClipboardString(String text) {
        clipboard = text;
    }

    public static String getClipboardString() {
        return clipboard;
    }

    public void drawWorldBackground(int tint) {
    }

    public void mouseClicked(int mouseX, int mouseY, int button) throws IOException {
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
    }
}
