// Stand-in for the game client's FontRenderer, not the client's own: it draws nothing, measures every
// character as one 8-wide cell and records the strings that it is asked to draw.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import pw.lach.fonts.internal.IMixinFontRenderer;

public class FontRenderer implements IMixinFontRenderer {

    public boolean emojiEnableAlpha;
    public boolean unicodeFlag;
    public final List<String> drawnStrings = new ArrayList<>();

    @Override
    public void setEmojiEnableAlpha(boolean alpha) {
        this.emojiEnableAlpha = alpha;
    }

    @Override
    public void setUnicodeFlag(boolean unicodeFlag) {
        this.unicodeFlag = unicodeFlag;
    }

    public int getCharWidth(char character) {
        return 8;
    }

    public int getStringWidth(String text) {
        int width = 0;
        for (char character : text.toCharArray()) {
            width += getCharWidth(character);
        }
        return width;
    }

    public int drawString(String text, int x, int y, int color) {
        drawnStrings.add(text);
        return x + getStringWidth(text);
    }

    public int drawStringWithShadow(String text, float x, float y, int color) {
        drawnStrings.add(text);
        return (int) x + getStringWidth(text);
    }
}
