package pw.lach.fonts.model;

import pw.lach.fonts.Constants;

/**
 * The three emoji kinds, each owning one character range of {@link Constants}.
 */
public enum EmojiKind {

    Standard(Constants.EMOJI_STANDARD_RANGE_START, Constants.EMOJI_STANDARD_RANGE_END),
    BuiltIn(Constants.EMOJI_BUILTIN_RANGE_START, Constants.EMOJI_BUILTIN_RANGE_END),
    Provided(Constants.EMOJI_PROVIDED_RANGE_START, Constants.EMOJI_PROVIDED_RANGE_END);

    public final int rangeStart;
    public final int rangeEnd;

    EmojiKind(int rangeStart, int rangeEnd) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    /**
     * Both ends of the range count as inside it.
     */
    public boolean isInRange(char ch) {
        // Compared as int codes with both ends inclusive, so a range whose rangeStart equals
        // rangeEnd holds exactly one character.
        return ch >= rangeStart && ch <= rangeEnd;
    }
}
