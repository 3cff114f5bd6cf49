package pw.lach.fonts;

import net.minecraft.client.Minecraft;

import pw.lach.fonts.internal.IMixinLanguageManager;
import pw.lach.fonts.internal.IMixinMinecraft;
import pw.lach.fonts.managers.emoji.EmojiManager;
import pw.lach.fonts.managers.font.FontManager;

/**
 * Holds the mod identifier shared across the mod.
 */
public class CoreFontMod
{

/**
 * this mod id.
 */
public static final String MOD_ID = "core_font_mod";

/**
 * Called by the client once it has started. Creates the mod's managers, hands them to the client,
 * and applies the saved font type; the emoji manager starts downloading the emoji list.
 */
public static void init(Minecraft mc)
{
    FontManager fontManager = new FontManager(mc);
    EmojiManager emojiManager = new EmojiManager(mc.getTextureManager());

    ((IMixinMinecraft) mc).setFontManager(fontManager);
    ((IMixinMinecraft) mc).setEmojiManager(emojiManager);
    ((IMixinLanguageManager) mc.getLanguageManager()).setFontManager(fontManager);

    fontManager.updateUnicodeFlag();
}

}
