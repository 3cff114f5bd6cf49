/*
 * Downloads an emoji image over HTTP for the async texture and retries on failure. When a load
 * fails, it points the owning ClientEmoji at the error texture and asks it to delete the old GL
 * texture.
 */
package pw.lach.fonts.managers.emoji;

import java.awt.image.BufferedImage;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.cristalix.MCUtil;
import net.minecraft.util.ResourceLocation;

import pw.lach.fonts.texture.AsyncSimpleTexture;

public class EmojiTexture extends AsyncSimpleTexture {
    String textureUrl;
    ClientEmoji emoji;

    public EmojiTexture(String textureUrl, ResourceLocation textureResourceLocation) {
        super(textureResourceLocation);
        this.textureUrl = textureUrl;
    }

    @Override
    public void downloadTexture(CompletableFuture<BufferedImage> future, int attempt) {
        // Attempt numbers of 6 and above return without completing the future.
        if (attempt >= 6) {
            return;
        }
        MCUtil.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(this.textureUrl).openConnection();
                connection.setDoInput(true);
                connection.setDoOutput(false);
                connection.connect();
                // Any status outside 200 to 299 counts as a failure; for example, 404 / 100 gives
                // 4.
                if (connection.getResponseCode() / 100 != 2) {
                    throw new RuntimeException("Bad status code " + connection.getResponseCode());
                }
                future.complete(TextureUtil.readBufferedImage(connection.getInputStream()));
            } catch (Exception e) {
                e.printStackTrace();
                // Attempt 5 is the last one; earlier failures retry after five seconds, so
                // counting from 0 allows up to six tries.
                if (attempt == 5) {
                    future.completeExceptionally(e);
                    return;
                }
                MCUtil.SCHEDULER.schedule(() -> this.downloadTexture(future, attempt + 1), 5, TimeUnit.SECONDS);
            }
        });
    }

    @Override
    public void onTextureDownloaded(boolean textureLoaded) {
        // A successful load needs nothing here, since getResourceLocationForBinding checks
        // readiness itself.
        if (!textureLoaded) {
            this.emoji.resourceLocation = ClientEmoji.ERROR_TEXTURE;
            this.emoji.deleteOldTexture = true;
        }
    }
}
