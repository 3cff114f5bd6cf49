package pw.lach.fonts.internal;

/**
 * Interface to access base bits of <code>FontRenderer</code>'s data
 */
public interface IMixinFontRenderer {

    /**
     * Changes emoji drawing alpha
     */
    void setEmojiEnableAlpha(boolean alpha);

    /**
     * Setter for the renderer's unicode flag, reached through this accessor.
     */
    void setUnicodeFlag(boolean unicodeFlag);
}
