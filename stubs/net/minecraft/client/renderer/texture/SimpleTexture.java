// Stand-in for the game client's SimpleTexture, not the client's own: it keeps its location only.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public abstract class SimpleTexture extends AbstractTexture {

    protected final ResourceLocation textureLocation;

    public SimpleTexture(ResourceLocation textureLocation) {
        this.textureLocation = textureLocation;
    }
}
