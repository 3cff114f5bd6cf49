/*
 * Base storage for an emoji, pairing its data with a kind whose character range fixes the emoji's
 * character. define registers the emoji by character and by name, and createClientEmoji builds its
 * client-side form; subclasses override both.
 */
package pw.lach.fonts.storage;

import it.unimi.dsi.fastutil.chars.Char2ObjectMap;

import java.util.Map;

import lombok.EqualsAndHashCode;

import net.minecraft.client.renderer.texture.TextureManager;

import pw.lach.fonts.managers.emoji.ClientEmoji;
import pw.lach.fonts.model.EmojiData;
import pw.lach.fonts.model.EmojiKind;

@EqualsAndHashCode
public class Emoji {

    public final EmojiData data;
    public final EmojiKind kind;

    public char getChar() {
        // For example, rangeStart 100 and id 5 give character 105.
        int ch = kind.rangeStart + data.id;
        // Ids beyond the kind's range fall back to '?'
        if (ch > kind.rangeEnd) {
            return '?';
        }
        return (char) ch;
    }

    public void define(Char2ObjectMap<Emoji> emojis, Map<String, Emoji> emojiIdentifiers) {
        // put overwrites, so a later emoji with the same character or name replaces the earlier
        // entry.
        emojis.put(this.getChar(), this);
        emojiIdentifiers.put(this.data.name, this);
    }

    public ClientEmoji createClientEmoji(TextureManager textureManager, char character) {
        return new ClientEmoji(textureManager, this);
    }

    @Override
    public String toString() {
        return String.valueOf(this.getChar());
    }

    public Emoji(EmojiData data, EmojiKind kind) {
        this.data = data;
        this.kind = kind;
    }
}
