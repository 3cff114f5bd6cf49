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

    /**
     * Cell position of this icon inside the atlas.
     */
    private int index;

    public AtlasClientEmoji(TextureManager textureManager, AtlasEmoji emoji, int index) {
        super(textureManager, emoji);
        this.index = index;

        resourceLocation = emoji.getResourceLocation();
        img = emoji.getEmojiTexture();
        emoji.getEmojiTexture().emoji = this;

        // The texture is registered here and initialized is set, so a later checkLoad returns at
        // once.
        this.textureManager.loadTexture(resourceLocation, img);
        initialized = true;
    }

    @SneakyThrows
    @Override
    public float renderEmoji(Minecraft mc, float posX, float posY, boolean shadow) {
        ResourceLocation bindingLocation = getResourceLocationForBinding();
        // Until the atlas image is ready, the generic path draws the error texture.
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
        float textureX = (float) ((index % atlasEmoji.getRow()) * atlasEmojiData.getIconWidth());
        float textureY = (float) ((index / atlasEmoji.getColumn()) * atlasEmojiData.getIconHeight());
        // Small insets keep neighbouring atlas cells from bleeding in at the edges. For example, a
        // cell at x 16 in a 256-wide atlas starts at 16.01 / 256.
        float textureStartX = (textureX + 0.01f) / (float) atlasWidth;
        float textureStartY = (textureY + 0.01f) / (float) atlasHeight;
        float textureEndX = (textureX + (float) atlasEmojiData.getIconWidth() - 0.1f) / (float) atlasWidth;
        float textureEndY = (textureY + (float) atlasEmojiData.getIconHeight() - 0.25f) / (float) atlasHeight;

        Tessellator tessellator = (Tessellator) mc.tessellator;
        BufferBuilder buffer = tessellator.getBuffer();
        // Mode 5 is a triangle strip, so vertices go top-left, bottom-left, top-right,
        // bottom-right.
        buffer.begin(5, DefaultVertexFormats.POSITION_TEX);
        buffer.pos((double) posX, (double) posY, 0.0).tex((double) textureStartX, (double) textureStartY).endVertex();
        buffer.pos((double) posX, (double) (posY + sizeY), 0.0).tex((double) textureStartX, (double) textureEndY).endVertex();
        buffer.pos((double) (posX + sizeX), (double) posY, 0.0).tex((double) textureEndX, (double) textureStartY).endVertex();
        buffer.pos((double) (posX + sizeX), (double) (posY + sizeY), 0.0).tex((double) textureEndX, (double) textureEndY).endVertex();
        tessellator.draw();

        // The advance is always 8, whatever the icon size.
        return sizeX;
    }
}
