/*
 * Holds shared constants: the emoji list address, three formatting marker characters, and the
 * code-point ranges that separate standard, built-in and provided emojis.
 */
package pw.lach.fonts;

public final class Constants
{
public static final String EMOJI_LIST_URL
    = "https://webdata.emoji-host.example/client/emojis.json";

public static final char COLOR_CHAR = (char) 167;
public static final char RGB_COLOR_CHAR = (char) 168;
public static final char ALIGN_CHAR = (char) 166;

public static final char EMOJI_STANDARD_RANGE_START = '\u3400';
/**
 * The range runs from 0x3400 to 0x4100; the sum is a constant that fits in a char, so it needs no
 * cast.
 */
public static final char EMOJI_STANDARD_RANGE_END = EMOJI_STANDARD_RANGE_START + 0xD00;
public static final char EMOJI_BUILTIN_RANGE_START = '\uE000';
/**
 * Spans 0xE000 to 0xE00F.
 */
public static final char EMOJI_BUILTIN_RANGE_END = EMOJI_BUILTIN_RANGE_START + 0xF;
/**
 * Starts one past the built-in end. It is typed int because its end, 0x10010, lies above the
 * largest char value, 0xFFFF.
 */
public static final int EMOJI_PROVIDED_RANGE_START = 0x0e010;
public static final int EMOJI_PROVIDED_RANGE_END = EMOJI_PROVIDED_RANGE_START + 0x2000;

private Constants()
{
    throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
}
}
