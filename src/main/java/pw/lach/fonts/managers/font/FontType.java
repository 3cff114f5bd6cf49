package pw.lach.fonts.managers.font;

/**
 * Font types in the order that {@link FontManager#toggleFontType()} cycles through them.
 */
public enum FontType {

    /**
     * After FANCY, the last, the toggle wraps to DEFAULT. Only UNICODE sets the unicode flag.
     */
    DEFAULT(false),
    UNICODE(true),
    FANCY(false);

    /**
     * Whether the renderer draws this type with its unicode glyphs.
     */
    public final boolean unicodeFlag;

    FontType(boolean unicodeFlag) {
        this.unicodeFlag = unicodeFlag;
    }
}
