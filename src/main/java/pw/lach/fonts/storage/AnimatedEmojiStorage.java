/*
 * Wraps animated emoji data and, when a client emoji is needed, builds an AnimatedClientEmoji from
 * this object and the EmojiManager given at construction; the requested character is ignored.
 */
package pw.lach.fonts.storage;

import net.minecraft.client.renderer.texture.TextureManager;

import pw.lach.fonts.managers.emoji.AnimatedClientEmoji;
import pw.lach.fonts.managers.emoji.ClientEmoji;
import pw.lach.fonts.managers.emoji.EmojiManager;
import pw.lach.fonts.model.AnimatedEmojiData;
import pw.lach.fonts.model.EmojiKind;

public class AnimatedEmojiStorage extends Emoji {

    private final EmojiManager emojiManager;

    public AnimatedEmojiStorage(AnimatedEmojiData data, EmojiKind kind, EmojiManager emojiManager) {
        super(data, kind);
        this.emojiManager = emojiManager;
    }

    public AnimatedEmojiData getData() {
        // The cast holds because the constructor accepts only AnimatedEmojiData and data is final.
        return (AnimatedEmojiData) this.data;
    }

    @Override
    public ClientEmoji createClientEmoji(TextureManager textureManager, char character) {
        return new AnimatedClientEmoji(textureManager, this, emojiManager);
    }

}
