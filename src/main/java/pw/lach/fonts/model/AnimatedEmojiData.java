/*
 * Emoji record for animated emoji that adds a playback speed and an array of frame characters, set
 * from JSON keys, while the constructor fixes the width at 1.
 */
package pw.lach.fonts.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

public class AnimatedEmojiData extends EmojiData {

    @SerializedName("speed")
    @Getter
    private int speed;

    @SerializedName("frames")
    @Getter
    private char[] frames;

    public AnimatedEmojiData(int id, String name, String url, String hash, boolean pixelated, String categoryName) {
        super(id, name, url, hash, pixelated, categoryName, 1);
    }
}
