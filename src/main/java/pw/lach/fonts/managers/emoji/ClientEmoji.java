/*
 * Holds the texture state for one emoji and draws it as a textured quad. checkLoad works out,
 * once, where the texture lives: a bundled file for the Standard and BuiltIn kinds, or a remotely
 * downloaded EmojiTexture for any other kind. Drawing binds whatever getResourceLocationForBinding
 * returns. That method substitutes the error texture until a download is ready, and drops the GL
 * texture once after a failed one. Subclasses reuse these fields and may set initialized
 * themselves to skip the lazy load.
 */
package pw.lach.fonts.managers.emoji;

import lombok.SneakyThrows;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;

import pw.lach.fonts.internal.IMixinMinecraft;
import pw.lach.fonts.managers.font.FontType;
import pw.lach.fonts.model.EmojiKind;
import pw.lach.fonts.storage.Emoji;
import pw.lach.fonts.storage.StandardEmoji;
import pw.lach.fonts.texture.AsyncSimpleTexture;

public class ClientEmoji {

    public static final ResourceLocation ERROR_TEXTURE = resourceByName("error");
    protected final TextureManager textureManager;
    public final Emoji emoji;
    boolean deleteOldTexture;
    ResourceLocation resourceLocation;
    protected AsyncSimpleTexture img;
    protected boolean initialized;

    {
        resourceLocation = ERROR_TEXTURE;
        initialized = false;
    }

    public static ResourceLocation resourceByName(String name) {
        return new ResourceLocation("core_font_mod", "textures/emoji/" + name + ".png");
    }

    public static ResourceLocation standardResourceById(int id) {
        return new ResourceLocation("core_font_mod", "textures/standard/e_" + id + ".png");
    }

    @SneakyThrows
    public void checkLoad() {
        if (initialized) {
            return;
        }
        if (emoji.kind == EmojiKind.Standard) {
            // Standard ids are offset by the kind's range start, so id rangeStart + 3 loads
            // e_3.png.
            resourceLocation = standardResourceById(((StandardEmoji) emoji).id - EmojiKind.Standard.rangeStart);
        } else if (emoji.kind == EmojiKind.BuiltIn) {
            resourceLocation = resourceByName(emoji.data.name);
        } else {
            resourceLocation = new ResourceLocation("core_font_mod", "emoji/provided/" + emoji.data.name);
            img = new EmojiTexture(emoji.data.url, resourceLocation);
            ((EmojiTexture) img).emoji = this;
            textureManager.loadTexture(resourceLocation, img);
        }
        initialized = true;
    }

    @SneakyThrows
    public ResourceLocation getResourceLocationForBinding() {
        checkLoad();
        if (img != null) {
            if (!img.readyToDisplay()) {
                return ERROR_TEXTURE;
            }
        }

        // EmojiTexture sets this flag after a failed download, when resourceLocation already
        // points at ERROR_TEXTURE; the GL texture is then deleted once and the flag is cleared.
        if (deleteOldTexture) {
            if (img != null)
                img.deleteGlTexture();
            deleteOldTexture = false;
        }

        return resourceLocation;
    }

    public float renderEmoji(Minecraft mc, float posX, float posY, boolean shadow) {
        // The data width is a ratio: 2 gives a 16 by 8 quad, but textureW also doubles, so uTile
        // stays 1 and the whole image is always stretched across the quad.
        float emojiRatio = emoji.data.width;
        float sizeX = 8.0f * emojiRatio;
        float sizeY = 8.0f;
        mc.getTextureManager().bindTexture0(getResourceLocationForBinding());
        float textureW = 16.0F * emojiRatio;
        float textureH = 16.0F;
        float uStart = 0.0F / textureW;
        float vStart = 0.0F / textureH;
        float uTile = (16.0F * emojiRatio) / textureW;
        float vTile = 16.0F / textureH;

        float xOff = 0.0F;
        float yOff = 0.5F;
        // Fancy-font shadows shift the emoji a further half unit left and up, for a total offset
        // of 0.5 across and 1.0 down.
        if (shadow && ((IMixinMinecraft) mc).getFontManager().getFontType() == FontType.FANCY) {
            xOff += 0.5;
            yOff += 0.5;
        }

        boolean pixelated = emoji.data.pixelated;

        if (!pixelated) {
            GlStateManager.enableBlend();
        }
        GlStateManager.enableAlpha();
        // Non-pixelated emojis get blending and changed texture filtering, and both are reset
        // after the quad is drawn; pixelated ones keep the current settings.
        if (!pixelated) {
            GlStateManager.glTexParameteri(3553, 10241, 9729);
            GlStateManager.glTexParameteri(3553, 10240, 9729);
        }
        GlStateManager.glBegin(5);
        GlStateManager.glTexCoord2f(uStart, vStart);
        GlStateManager.glVertex3f(posX - xOff, posY - yOff, 0.0F);
        GlStateManager.glTexCoord2f(uStart, vStart + vTile);
        GlStateManager.glVertex3f(posX - xOff, posY + sizeY - yOff, 0.0F);
        GlStateManager.glTexCoord2f(uStart + uTile, vStart / textureH);
        GlStateManager.glVertex3f(posX - xOff + sizeX, posY - yOff, 0.0F);
        GlStateManager.glTexCoord2f(uStart + uTile, vStart + vTile);
        GlStateManager.glVertex3f(posX - xOff + sizeX, posY + sizeY - yOff, 0.0F);
        GlStateManager.glEnd();
        if (!pixelated) {
            GlStateManager.glTexParameteri(3553, 10240, 9728);
            GlStateManager.glTexParameteri(3553, 10241, 9728);
            GlStateManager.disableBlend();
        }
        // The returned width is 8 times the ratio.
        return sizeX;
    }

    public ClientEmoji(TextureManager textureManager, Emoji emoji) {
        this.textureManager = textureManager;
        this.emoji = emoji;
    }
}
