/*
 * Tests ClientEmoji against TestHost's list. It covers the error texture being bound until a
 * download is in, the error texture staying after a failed download without ExceptionHandler being
 * called, and the quad each kind of emoji draws. The geometry is read back from the GlStateManager
 * stub, which keeps the vertices of the last primitive drawn as {x, y, z, u, v}.
 */
package pw.lach.fonts.managers.emoji;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.diamondden.render.LoadRenderUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.util.ResourceLocation;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import pw.lach.fonts.TestHost;
import unnamed.ExceptionHandler;

@ExtendWith(TestHost.class)
class ClientEmojiTest {

    @Test
    void downloadedTextureIsBoundOnceItIsIn() throws Exception {
        Minecraft mc = TestHost.startClient("FANCY");
        ClientEmoji emoji = mc.getEmojiManager().getEmoji(TestHost.PLAIN);

        // Right after startClient the image is still downloading, so binding gives the error
        // texture.
        assertSame(ClientEmoji.ERROR_TEXTURE, emoji.getResourceLocationForBinding());
        TestHost.waitFor(() -> emoji.getResourceLocationForBinding() != ClientEmoji.ERROR_TEXTURE, 10_000);

        assertEquals(new ResourceLocation("core_font_mod", "emoji/provided/plain"), emoji.getResourceLocationForBinding());
        // The texture stub records each uploaded image by GL id; 16 is the width of the plain.png
        // that TestHost writes.
        assertEquals(16, TextureUtil.UPLOADED.get(emoji.img.getGlTextureId()).getWidth());
    }

    @Test
    void failedDownloadEndsOnTheErrorTexture() throws Exception {
        List<Throwable> handled = new CopyOnWriteArrayList<>();
        // The handler collects whatever is reported, so the check at the end can show that a
        // missing file is not reported.
        ExceptionHandler.handler = (Consumer<Throwable>) handled::add;
        Minecraft mc = TestHost.startClient("FANCY");
        long start = System.currentTimeMillis();

        ClientEmoji emoji = mc.getEmojiManager().getEmoji(TestHost.MISSING);
        emoji.checkLoad();
        // Waits on the field rather than the getter, because the getter already gives the error
        // texture while the tries are still running.
        TestHost.waitFor(() -> emoji.resourceLocation == ClientEmoji.ERROR_TEXTURE, 40_000);

        // Six tries, five seconds apart.
        assertTrue(System.currentTimeMillis() - start >= 25_000);
        // The 40 second wait leaves room over the 25 seconds that the five gaps between six tries
        // take.
        assertSame(ClientEmoji.ERROR_TEXTURE, emoji.getResourceLocationForBinding());
        assertTrue(handled.isEmpty(), handled.toString());
    }

    @Test
    void eachKindOfEmojiDrawsItsOwnWay() throws Exception {
        Minecraft mc = TestHost.startClient("FANCY");
        EmojiManager emojiManager = mc.getEmojiManager();

        ClientEmoji plain = emojiManager.getEmoji(TestHost.PLAIN);
        // plain has width 1.5 in the list, so the advance is 1.5 × 8 = 12. The quad spans x 10 to
        // 22 and y 19.5 to 27.5, one unit of 8 tall, starting half a unit above y.
        assertEquals(12f, plain.renderEmoji(mc, 10, 20, false));
        assertQuad(10, 19.5f, 22, 27.5f);
        // The fancy font's shadow pass is shifted by a further half unit.
        plain.renderEmoji(mc, 10, 20, true);
        // Both corners move by −0.5 on x and y against the pass without shadow.
        assertQuad(9.5f, 19, 21.5f, 27);

        ClientEmoji atlasIcon = emojiManager.getEmoji(TestHost.ATLAS_LAST);
        TestHost.waitFor(() -> atlasIcon.getResourceLocationForBinding() != ClientEmoji.ERROR_TEXTURE, 10_000);
        // Each atlas icon has width 1 in the list, so it advances 8.
        assertEquals(8f, atlasIcon.renderEmoji(mc, 0, 0, false));
        assertEquals(4, GlStateManager.VERTICES.size());
        // Icon 3 of a 2 by 2 atlas is its lower right cell.
        for (float[] vertex : GlStateManager.VERTICES) {
            // Index 3 is u and index 4 is v. Both lie strictly inside (0.5, 1), the lower right
            // quarter of the texture.
            assertTrue(vertex[3] > 0.5f && vertex[3] < 1f && vertex[4] > 0.5f && vertex[4] < 1f);
        }

        long before = System.currentTimeMillis();
        emojiManager.getEmoji(TestHost.ANIMATED).renderEmoji(mc, 0, 0, false);
        long after = System.currentTimeMillis();
        ResourceLocation bound = mc.getTextureManager().boundTexture;
        // The time is read before and after the draw, so a frame change at a minute boundary
        // during the call still passes.
        assertTrue(bound.equals(frameTexture(before)) || bound.equals(frameTexture(after)), bound.toString());

        ClientEmoji logo = emojiManager.getEmoji('\uE005');
        // The logo built-in advances 12 on both passes, but renderLogo runs only on the pass
        // without shadow, as the counter going from 0 to 1 shows.
        assertEquals(12f, logo.renderEmoji(mc, 0, 0, true));
        assertEquals(0, LoadRenderUtil.logoRenders);
        assertEquals(12f, logo.renderEmoji(mc, 0, 0, false));
        assertEquals(1, LoadRenderUtil.logoRenders);
    }

    /**
     * Reads the quad from its first vertex as the top left corner and its fourth as the bottom
     * right.
     */
    private static void assertQuad(float left, float top, float right, float bottom) {
        List<float[]> vertices = GlStateManager.VERTICES;
        assertEquals(4, vertices.size());
        float[] first = vertices.get(0);
        float[] last = vertices.get(3);
        assertEquals(left, first[0]);
        assertEquals(top, first[1]);
        assertEquals(right, last[0]);
        assertEquals(bottom, last[1]);
    }

    /**
     * The animated emoji shows its frames, the left and the right mouse button, a minute each.
     */
    private static ResourceLocation frameTexture(long time) {
        // The frame is the parity of the minute count: time 90_000 gives 90_000 / 60_000 = 1,
        // which is odd, so rmb.
        return ClientEmoji.resourceByName(time / 60_000 % 2 == 0 ? "lmb" : "rmb");
    }
}
