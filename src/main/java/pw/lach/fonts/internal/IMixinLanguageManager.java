package pw.lach.fonts.internal;

import pw.lach.fonts.managers.font.FontManager;

/**
 * Binds the language manager with our font manager
 */
public interface IMixinLanguageManager {

    /**
     * Hands the language manager the font manager it should use.
     */
    void setFontManager(FontManager fontManager);
}
