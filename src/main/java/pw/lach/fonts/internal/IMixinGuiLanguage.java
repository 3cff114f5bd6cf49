package pw.lach.fonts.internal;

/**
 * Accessor interface for language screen data, like the other ones here.
 */
public interface IMixinGuiLanguage {

    /**
     * Re-builds the display string showing the current font type
     */
    void updateFontTypeDisplayString();
}
