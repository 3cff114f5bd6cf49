/*
 * Treats one atlas image with several icons as a single emoji that claims a run of consecutive
 * characters. The constructor works out a square grid and the atlas size in pixels, and creates
 * one EmojiTexture for the atlas URL. define maps every character in the run to this same object.
 * createClientEmoji turns a character back into its icon index by subtracting the base character.
 */
package pw.lach.fonts.storage;

import it.unimi.dsi.fastutil.chars.Char2ObjectMap;

import java.util.Map;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;

import pw.lach.fonts.managers.emoji.AtlasClientEmoji;
import pw.lach.fonts.managers.emoji.ClientEmoji;
import pw.lach.fonts.managers.emoji.EmojiTexture;
import pw.lach.fonts.model.AtlasEmojiData;
import pw.lach.fonts.model.EmojiKind;

public class AtlasEmoji extends Emoji {

    private final int atlasWidth;
    private final int atlasHeight;

    private final int row;
    private final int column;

    private final ResourceLocation resourceLocation;
    private final EmojiTexture emojiTexture;

    public AtlasEmoji(AtlasEmojiData data, EmojiKind kind) {
        super(data, kind);
        // The atlas is treated as a square grid of icons
        this.row = (int) Math.sqrt(data.totalIcons);
        this.column = row;

        this.atlasWidth = row * data.iconWidth;
        this.atlasHeight = column * data.iconHeight;

        this.resourceLocation = new ResourceLocation("core_font_mod", "emoji/provided/atlas_" + this.data.name);
        this.emojiTexture = new EmojiTexture(this.data.url, this.resourceLocation);
    }

    @Override
    public void define(Char2ObjectMap<Emoji> emojis, Map<String, Emoji> emojiIdentifiers) {
        AtlasEmojiData atlasEmojiData = (AtlasEmojiData) this.data;
        for (int i = 0; i < atlasEmojiData.totalIcons; i++) {
            // The run starts at getChar(), so an id outside the kind's range starts it at '?'; the
            // char cast wraps past 0xFFFF.
            emojis.put((char) (this.getChar() + i), this);
        }
        emojiIdentifiers.put(this.data.name, this);
    }

    @Override
    public ClientEmoji createClientEmoji(TextureManager textureManager, char character) {
        // The base character is icon 0, so base + 5 selects icon 5.
        return new AtlasClientEmoji(textureManager, this, character - this.getChar());
    }

    public int getAtlasWidth() {
        return this.atlasWidth;
    }

    public int getAtlasHeight() {
        return this.atlasHeight;
    }

    public int getRow() {
        return this.row;
    }

    public int getColumn() {
        return this.column;
    }

    public ResourceLocation getResourceLocation() {
        return this.resourceLocation;
    }

    public EmojiTexture getEmojiTexture() {
        return this.emojiTexture;
    }

}
