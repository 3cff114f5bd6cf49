/*
 * Emoji record for an atlas image that holds several icons, adding the icon count and each icon's
 * width and height, read from JSON or passed to the constructor, which fixes the width at 1.
 */
package pw.lach.fonts.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

public class AtlasEmojiData extends EmojiData {

    @SerializedName("totalIcons")
    @Getter
    public int totalIcons;
    @SerializedName("iconWidth")
    @Getter
    public int iconWidth;
    @SerializedName("iconHeight")
    @Getter
    public int iconHeight;

    public AtlasEmojiData(int id, String name, String url, String hash, boolean pixelated, String categoryName, int totalIcons, int iconWidth, int iconHeight) {
        super(id, name, url, hash, pixelated, categoryName, 1);
        this.totalIcons = totalIcons;
        this.iconHeight = iconHeight;
        this.iconWidth = iconWidth;
    }
}
