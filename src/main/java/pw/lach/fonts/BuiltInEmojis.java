/*
 * Defines the fixed set of built-in emojis, with ids 0 to 5, and collects them in ALL_BUILTINS in
 * id order. Five of them come from one factory with identical settings. The id 5 emoji has a
 * different final EmojiData argument. It also supplies its own client emoji, which draws through
 * LoadRenderUtil.renderLogo instead of the default rendering.
 */
package pw.lach.fonts;

import net.diamondden.render.LoadRenderUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;

import pw.lach.fonts.managers.emoji.ClientEmoji;
import pw.lach.fonts.model.EmojiData;
import pw.lach.fonts.model.EmojiKind;
import pw.lach.fonts.storage.Emoji;

public final class BuiltInEmojis
{


/**
 * Only the id and name vary; every emoji made here gets kind BuiltIn, the same "builtin" strings,
 * null, true and 1f.
 */
private static Emoji newBuiltIn(int id, String name)
{
    return new Emoji(
        new EmojiData(
            id, name, "builtin", null,
            true, "builtin", 1f
        ),
        EmojiKind.BuiltIn
    );
}

public static final Emoji ERROR;
public static final Emoji LMB;
public static final Emoji MMB;
public static final Emoji RMB;
public static final Emoji LUCKY;
public static final Emoji CRISTALIX_LOGO;
public static final Emoji[] ALL_BUILTINS;

/**
 * Each field is assigned before ALL_BUILTINS is built, so the array never holds a null. The array
 * index of each entry matches its id.
 */
static
{
    ERROR = newBuiltIn(0, "error");
    LMB = newBuiltIn(1, "lmb");
    MMB = newBuiltIn(2, "mmb");
    RMB = newBuiltIn(3, "rmb");
    LUCKY = newBuiltIn(4, "lucky");

    CRISTALIX_LOGO = new Emoji(
        new EmojiData(5, "cristalix_logo", "builtin", null,
            true, "builtin", 1.5f),
        EmojiKind.BuiltIn
    )
    {
        @Override
        public ClientEmoji createClientEmoji(TextureManager textureManager, char symbol)
        {
            return new ClientEmoji(textureManager, this)
            {
                @Override
                public float renderEmoji(Minecraft mc, float posX, float posY, boolean shadow)
                {
                    // The shadow pass returns the same advance of 12 without drawing. The logo is
                    // drawn once per string, yet both passes still move the cursor by equal
                    // amounts.
                    if (shadow)
                    {
                        return 12f;
                    }
                    LoadRenderUtil.renderLogo(posX, posY, true, 0.065f);
                    return 12f;
                }
            };
        }
    };

    ALL_BUILTINS = new Emoji[] {
        ERROR,
        LMB, MMB, RMB,
        LUCKY,
        CRISTALIX_LOGO,
    };
}

private BuiltInEmojis()
{
    throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
}
}
