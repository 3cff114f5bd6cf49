package pw.lach.fonts.internal;

import pw.lach.fonts.managers.emoji.EmojiManager;
import pw.lach.fonts.managers.font.FontManager;

/**
 * Interface to some base Minecraft instance's data
 */
public interface IMixinMinecraft {


    /**
     * Read while emojis render, to check whether the font type is fancy.
     */
    FontManager getFontManager();

    EmojiManager getEmojiManager();

    /**
     * Hands the client the font manager it should use.
     */
    void setFontManager(FontManager fontManager);

    /**
     * Hands the client the emoji manager it should use.
     */
    void setEmojiManager(EmojiManager emojiManager);
}
