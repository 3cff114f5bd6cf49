// Stand-in for the game client's LanguageManager, not the client's own: it keeps the font manager
// that the mod hands it.
package net.minecraft.client.resources;

import pw.lach.fonts.internal.IMixinLanguageManager;
import pw.lach.fonts.managers.font.FontManager;

public class LanguageManager implements IMixinLanguageManager {

    public FontManager fontManager;

    @Override
    public void setFontManager(FontManager fontManager) {
        this.fontManager = fontManager;
    }
}
