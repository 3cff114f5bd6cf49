/*
 * Draws one icon cut from a shared atlas texture. The constructor registers the atlas texture at
 * once and marks the emoji initialized, so checkLoad never does its lazy loading here. renderEmoji
 * maps the cell at index to texture coordinates and draws an 8 by 8 quad. While the texture is not
 * ready, it falls back to the base drawing instead.
 */
package pw.lach.fonts.managers.emoji;

import lombok.SneakyThrows;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

import pw.lach.fonts.model.AtlasEmojiData;
import pw.lach.fonts.storage.AtlasEmoji;

public class AtlasClientEmoji extends ClientEmoji {

    private int index;

    public AtlasClientEmoji(TextureManager textureManager, AtlasEmoji emoji, int index) {
        super(textureManager, emoji);
        this.index = index;

        resourceLocation = emoji.getResourceLocation();
        img = emoji.getEmojiTexture();
        emoji.getEmojiTexture().emoji = this;

        this.textureManager.loadTexture(resourceLocation, img);
        initialized = true;
    }

    @SneakyThrows
    @Override
    public float renderEmoji(Minecraft mc, float posX, float posY, boolean shadow) {
        ResourceLocation bindingLocation = getResourceLocationForBinding();
        // ERROR_TEXTURE means the texture is not ready or has failed; the base method then draws
        // the error image with its own sizing.
        if (bindingLocation == ERROR_TEXTURE) {
            return super.renderEmoji(mc, posX, posY, shadow);
        }

        posY = posY - 1;
        AtlasEmoji atlasEmoji = (AtlasEmoji) emoji;
        AtlasEmojiData atlasEmojiData = (AtlasEmojiData) atlasEmoji.data;
        int atlasWidth = atlasEmoji.getAtlasWidth();
        int atlasHeight = atlasEmoji.getAtlasHeight();
        float sizeX = 8.0f;
        float sizeY = 8.0f;
        mc.getTextureManager().bindTexture0(bindingLocation);
        // The column comes from index modulo getRow() and the row from index divided by
        // getColumn(); with both at 4, index 5 and 32-pixel icons, the cell starts at (32, 32).
        float textureX = (index % atlasEmoji.getRow()) * atlasEmojiData.getIconWidth();
        float textureY = (index / atlasEmoji.getColumn()) * atlasEmojiData.getIconHeight();
        // The small insets keep the sampled rectangle just inside the cell, and dividing by the
        // atlas size turns pixel positions into 0 to 1 texture coordinates.
        float textureStartX = (textureX + 0.01f) / atlasWidth;
        float textureStartY = (textureY + 0.01f) / atlasHeight;
        float textureEndX = (textureX + atlasEmojiData.getIconWidth() - 0.1f) / atlasWidth;
        float textureEndY = (textureY + atlasEmojiData.getIconHeight() - 0.25f) / atlasHeight;

        Tessellator tessellator = mc.tessellator;
        BufferBuilder buffer = tessellator.getBuffer();
        buffer.begin(5, DefaultVertexFormats.POSITION_TEX);
        buffer.pos(posX, posY, 0.0).tex(textureStartX, textureStartY).endVertex();
        buffer.pos(posX, posY + sizeY, 0.0).tex(textureStartX, textureEndY).endVertex();
        buffer.pos(posX + sizeX, posY, 0.0).tex(textureEndX, textureStartY).endVertex();
        buffer.pos(posX + sizeX, posY + sizeY, 0.0).tex(textureEndX, textureEndY).endVertex();
        tessellator.draw();

        return sizeX;
    }
}
