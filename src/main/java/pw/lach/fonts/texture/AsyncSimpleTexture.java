/*
 * Turns an image that a subclass fetches asynchronously into an OpenGL texture, uploading it
 * lazily on first use. loadTexture starts at most one download per instance. The subclass
 * completes a CompletableFuture, and its completion stores the image and reports success or
 * failure through onTextureDownloaded. readyToDisplay and getGlTextureId upload the stored image
 * the first time it is present. Most methods pass any throwable to the shared handler and rethrow
 * it unchanged.
 */
package pw.lach.fonts.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.client.renderer.texture.SimpleTexture;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

import unnamed.ExceptionHandler;

public abstract class AsyncSimpleTexture extends SimpleTexture {
    /**
     * Set before the download begins, so repeated loadTexture calls never start a second download.
     */
    protected boolean downloadStarted = false;
    protected BufferedImage bufferedImage;
    /**
     * Once true it stays true, so an image set later through setBufferedImage is not uploaded
     * again.
     */
    private boolean textureUploaded;

    public AsyncSimpleTexture(final ResourceLocation textureResourceLocation) {
        super(textureResourceLocation);
    }

    /**
     * Returns false until a downloaded image has been stored; the first call after that performs
     * the upload and returns true.
     */
    public boolean readyToDisplay() {
        try {
            this.checkTextureUploaded();
            return this.textureUploaded;
        } catch (Throwable e) {
            throw rethrow(notifyHandler(e));
        }
    }

    private void checkTextureUploaded() {
        try {
            // The upload happens only on the first check after an image arrives; later calls do
            // nothing.
            if (!this.textureUploaded && this.bufferedImage != null) {
                if (this.textureLocation != null) {
                    this.deleteGlTexture();
                }
                // Calls super rather than this class's getGlTextureId, which would re-enter this
                // check.
                TextureUtil.uploadTextureImage(super.getGlTextureId(), this.bufferedImage);
                this.textureUploaded = true;
            }
        } catch (Throwable e) {
            throw rethrow(notifyHandler(e));
        }
    }

    @Override
    public int getGlTextureId() {
        try {
            this.checkTextureUploaded();
            return super.getGlTextureId();
        } catch (Throwable e) {
            throw rethrow(notifyHandler(e));
        }
    }

    public void setBufferedImage(final BufferedImage bufferedImageIn) {
        try {
            this.bufferedImage = bufferedImageIn;
        } catch (Throwable e) {
            throw rethrow(notifyHandler(e));
        }
    }

    /**
     * resourceManager is ignored, because the image comes from the subclass download instead.
     */
    public void loadTexture(final IResourceManager resourceManager) throws IOException {
        try {
            if (!this.downloadStarted) {
                this.loadTextureFromServer();
            }
        } catch (Throwable e) {
            throw rethrow(notifyHandler(e));
        }
    }

    public abstract void downloadTexture(final CompletableFuture<BufferedImage> imageFuture, final int attempt);

    public abstract void onTextureDownloaded(final boolean success);

    protected void loadTextureFromServer() {
        try {
            this.downloadStarted = true;
            CompletableFuture<BufferedImage> imageFuture = new CompletableFuture<>();
            // The subclass must complete imageFuture, normally or exceptionally; until then
            // nothing is stored or uploaded.
            downloadTexture(imageFuture, 0);
            imageFuture.thenAccept(downloadedImage -> {
                try {
                    this.setBufferedImage(downloadedImage);
                    onTextureDownloaded(true);
                } catch (Throwable e) {
                    throw rethrow(notifyHandler(e));
                }
            }).exceptionally(throwable -> {
                try {
                    throwable.printStackTrace();
                    onTextureDownloaded(false);
                    return null;
                } catch (Throwable e) {
                    throw rethrow(notifyHandler(e));
                }
            });
        } catch (Throwable e) {
            throw rethrow(notifyHandler(e));
        }
    }

    // Passes the throwable to the registered handler, if any, and returns it unchanged.
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Throwable notifyHandler(Throwable thrown) {
        Object handler = ExceptionHandler.handler;
        if (handler != null) {
            ((Consumer) handler).accept(thrown);
        }
        return thrown;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast lets callers infer T as RuntimeException, so checked throwables pass without
        // being declared.
        throw (T) thrown;
    }

}
