package pw.lach.fonts;

/**
 * Holds the mod identifier shared across the mod.
 */
public class CoreFontMod
{

/**
 * this mod id.
 */
public static final String MOD_ID = "core_font_mod";

}
