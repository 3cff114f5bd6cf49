// Stand-in for the game client's AbstractTexture, not the client's own: GL ids are plain numbers,
// handed out by the first getGlTextureId.
package net.minecraft.client.renderer.texture;

import java.io.IOException;

import net.minecraft.client.resources.IResourceManager;

public abstract class AbstractTexture {

    private static int nextGlTextureId = 1;

    protected int glTextureId = -1;

    public int getGlTextureId() {
        if (glTextureId == -1) {
            glTextureId = nextGlTextureId++;
        }
        return glTextureId;
    }

    public void deleteGlTexture() {
        glTextureId = -1;
    }

    public abstract void loadTexture(IResourceManager resourceManager) throws IOException;
}
