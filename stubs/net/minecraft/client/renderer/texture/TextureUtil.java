// Stand-in for the game client's TextureUtil, not the client's own: images are decoded with ImageIO,
// and an upload is recorded by GL id instead of reaching a GPU.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class TextureUtil {

    public static final Map<Integer, BufferedImage> UPLOADED = new ConcurrentHashMap<>();

    public static BufferedImage readBufferedImage(InputStream input) throws IOException {
        try {
            return ImageIO.read(input);
        } finally {
            input.close();
        }
    }

    public static int uploadTextureImage(int glTextureId, BufferedImage image) {
        UPLOADED.put(glTextureId, image);
        return glTextureId;
    }
}
