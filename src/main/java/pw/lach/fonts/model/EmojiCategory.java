package pw.lach.fonts.model;

import com.google.gson.annotations.SerializedName;

import lombok.Value;

@Value
public class EmojiCategory {

    @SerializedName("name")
    String name;

    // Name of the emoji used as the category icon
    @SerializedName("iconName")
    String iconName;

}
