// Example: plays the game client's part around the mod, on the client's stand-in and the emoji web
// host's stand-in. It starts the mod, draws a text with emojis, switches the font type and clicks the
// first cell of the emoji viewer.
package pw.lach.fonts.example;

import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.diamondden.util.DevUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;

import pw.lach.fonts.BuiltInEmojis;
import pw.lach.fonts.CoreFontMod;
import pw.lach.fonts.gui.GuiViewEmoji;
import pw.lach.fonts.managers.emoji.ClientEmoji;
import pw.lach.fonts.managers.emoji.EmojiManager;
import unnamed.ExceptionHandler;
import webhost.EmojiWebHost;

/**
 * Runs an emoji host on the given folder and a client on it, then prints what each step did. The
 * default text must use characters that the served list defines.
 */
public class ExampleClient {

    /**
     * The port that the URLs in example/webdata/client/emojis.json name.
     */
    private static final int PORT = 18463;

    public static void main(String[] args) throws Exception {
        String folder = args.length > 0 ? args[0] : "example/webdata";
        String text = args.length > 1 ? args[1] : "Hi \uE011 \uE020\uE023 \uE012 \uE001\uE005";

        HttpServer host = EmojiWebHost.start(Paths.get(folder), PORT);
        // Set before the mod starts, so the client fetches its emoji list from the host started
        // above.
        System.setProperty("core_font_mod.emojiListUrl", "http://127.0.0.1:" + PORT + "/client/emojis.json");
        ExceptionHandler.handler = (Consumer<Throwable>) thrown -> System.out.println("Exception handler: " + thrown);

        Minecraft mc = new Minecraft();
        CoreFontMod.init(mc);
        EmojiManager emojiManager = mc.getEmojiManager();
        // More than the built-ins means at least one list entry has been defined. waitUntil gives
        // up silently after about 30 seconds, so the example goes on even if the list never loads.
        waitUntil(() -> emojiManager.getAllEmojis().size() > BuiltInEmojis.ALL_BUILTINS.length);
        System.out.println("Emoji list loaded: " + emojiManager.getAllEmojis().size() + " emojis defined");

        System.out.println("Text drawn right away:");
        // Right after the list loads, emojis whose images are still downloading bind the error
        // texture.
        drawText(mc, text, true);
        // Redraws without printing until no emoji binds the error texture, again for at most about
        // 30 seconds.
        waitUntil(() -> !drawText(mc, text, false));
        System.out.println("Text drawn once the downloads are in:");
        drawText(mc, text, true);

        mc.getFontManager().toggleFontType();
        System.out.println("Font type switched to " + mc.getFontManager().getFontType() + ", config/fonts.json: "
                + new String(Files.readAllBytes(Paths.get("config/fonts.json")), StandardCharsets.UTF_8));

        // Constructing the viewer makes it the current screen, but only for staff.
        DevUtil.staff = true;
        new GuiViewEmoji(emojiManager);
        // The viewer lays its cells out in character order from the lowest, so the lowest emoji is
        // the first cell, and half its width in lands inside it.
        char first = Collections.min(emojiManager.getAllEmojis());
        mc.currentScreen.mouseClicked(mc.fontRenderer.getCharWidth(first) / 2, 5, 0);
        System.out.printf("Emoji viewer opened; its first cell clicked, clipboard: U+%04X%n",
                (int) GuiScreen.getClipboardString().charAt(0));
        // A delay of 0 stops the host without waiting for open exchanges.
        host.stop(0);
    }

    /**
     * Draws the text as the client's font renderer does, each emoji through the mod. Returns whether
     * an emoji was drawn with the error texture, as one is until its download is in.
     */
    private static boolean drawText(Minecraft mc, String text, boolean print) {
        TextureManager textureManager = mc.getTextureManager();
        boolean waiting = false;
        float x = 0;
        for (char character : text.toCharArray()) {
            float advance;
            // Cleared for each character, so a character that binds nothing prints "nothing" and
            // an earlier emoji's texture is not taken for this one's.
            textureManager.boundTexture = null;
            if (mc.getEmojiManager().isEmoji(character)) {
                advance = mc.getEmojiManager().getEmoji(character).renderEmoji(mc, x, 0, false);
                // Once any emoji binds the error texture, the whole text counts as still waiting.
                waiting |= ClientEmoji.ERROR_TEXTURE.equals(textureManager.boundTexture);
            } else {
                advance = mc.fontRenderer.getCharWidth(character);
            }
            if (print) {
                System.out.printf("  U+%04X  bound %-42s advance %4.1f%n", (int) character,
                        textureManager.boundTexture == null ? "nothing" : textureManager.boundTexture, advance);
            }
            x += advance;
        }
        return waiting;
    }

    /**
     * Polls every 100 ms, at most 300 times (about 30 seconds), and returns without error whether
     * or not the condition came true.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int tries = 0; tries < 300 && !condition.getAsBoolean(); tries++) {
            Thread.sleep(100);
        }
    }
}
