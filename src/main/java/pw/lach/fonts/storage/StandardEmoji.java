/*
 * An emoji for the standard range that shares one fixed data record and differs only by its id,
 * which the Lombok-generated equals and hashCode compare without the superclass fields.
 */
package pw.lach.fonts.storage;

import lombok.EqualsAndHashCode;

import pw.lach.fonts.model.EmojiData;
import pw.lach.fonts.model.EmojiKind;

@EqualsAndHashCode(callSuper = false)
public class StandardEmoji extends Emoji {

    public static final EmojiData STANDARD_EMOJI_DATA =
            new EmojiData(0, null, "standard", null, false, "standard", 1F);

    public final int id;

    public StandardEmoji(int id) {
        super(STANDARD_EMOJI_DATA, EmojiKind.Standard);
        this.id = id;
    }

    @Override
    public char getChar() {
        // The id is an offset from the range start: id 0 gives rangeStart, and any sum past
        // rangeEnd falls back to '?'.
        int ch = kind.rangeStart + id;
        if(ch > kind.rangeEnd) {
            return '?';
        }
        return (char) ch;
    }
}
