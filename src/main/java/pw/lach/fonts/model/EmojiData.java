/*
 * Base emoji record that Gson fills from JSON keys of the same names, with subclasses for animated
 * and atlas emoji and a list held by EmojiList.
 */
package pw.lach.fonts.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

public class EmojiData {

    @SerializedName("id")
    @Getter
    public int id;

    @SerializedName("name")
    @Getter
    public String name;

    @SerializedName("url")
    @Getter
    public String url;

    @SerializedName("hash")
    @Getter
    public String hash;

    @SerializedName("pixelated")
    @Getter
    public boolean pixelated;

    @SerializedName("categoryName")
    @Getter
    public String categoryName;

    /**
     * Stored as a float, though both subclasses pass 1 through the constructor.
     */
    @SerializedName("width")
    @Getter
    public float width;

    public EmojiData(int id, String name, String url, String hash, boolean pixelated, String categoryName, float width) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.hash = hash;
        this.pixelated = pixelated;
        this.categoryName = categoryName;
        this.width = width;
    }
}
