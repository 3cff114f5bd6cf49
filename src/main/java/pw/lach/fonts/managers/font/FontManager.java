/*
 * Keeps the font choice read from disk when the manager is built and applies it to the game.
 * updateUnicodeFlag copies the type's unicode flag to the renderer and to the settings.
 * toggleFontType moves to the next type, saves it, then applies it again.
 */
package pw.lach.fonts.managers.font;

import net.minecraft.client.Minecraft;

import pw.lach.fonts.internal.IMixinFontRenderer;

public final class FontManager {

    private final FontManagerConfig fontManagerConfig = FontManagerConfig.load();

    private final Minecraft mc;

    public FontType getFontType() {
        return this.fontManagerConfig.getFontType();
    }

    public void updateUnicodeFlag() {
        boolean unicodeFlag = getFontType().unicodeFlag;

        ((IMixinFontRenderer) mc.fontRenderer).setUnicodeFlag(unicodeFlag);
        mc.gameSettings.forceUnicodeFont = unicodeFlag ? 1 : 0;
    }

    public void toggleFontType() {
        int currentFontType = fontManagerConfig.getFontType().ordinal();

        // Steps to the next constant, wrapping from the last one back to ordinal 0.
        if (++currentFontType >= FontType.values().length) {
            currentFontType = 0;
        }

        fontManagerConfig.setFontType(FontType.values()[currentFontType]);
        fontManagerConfig.save();
        updateUnicodeFlag();
    }

    public FontManager(Minecraft mc) {
        this.mc = mc;
    }
}
