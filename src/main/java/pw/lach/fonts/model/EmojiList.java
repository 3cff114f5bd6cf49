/*
 * Wrapper that Gson fills from the top-level emojiList array of EmojiData entries.
 */
package pw.lach.fonts.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Value;

@Value
public class EmojiList {

    @SerializedName("emojiList")
    public List<EmojiData> emojiList;

}
