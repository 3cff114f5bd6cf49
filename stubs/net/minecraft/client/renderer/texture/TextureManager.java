// Stand-in for the game client's TextureManager, not the client's own: it registers textures,
// loads them as the client does, and records the location bound last.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class TextureManager {

    private final IResourceManager resourceManager = new IResourceManager() {
    };
    private final Map<ResourceLocation, AbstractTexture> textures = new HashMap<>();
    public ResourceLocation boundTexture;

    public boolean loadTexture(ResourceLocation location, AbstractTexture texture) {
        // Kept even on failure; the client stores its missing texture instead.
        textures.put(location, texture);
        try {
            texture.loadTexture(resourceManager);
            return true;
        } catch (IOException e) {
            Minecraft.LOGGER.warn("Failed to load texture: {}", location, e);
            return false;
        }
    }

    public void bindTexture0(ResourceLocation location) {
        boundTexture = location;
        AbstractTexture texture = textures.get(location);
        if (texture != null) {
            texture.getGlTextureId();
        }
    }
}
