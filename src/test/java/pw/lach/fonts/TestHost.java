package pw.lach.fonts;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.extension.AfterAllCallback;
import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.ExtensionContext;

import webhost.EmojiWebHost;

/**
 * Serves a small emoji list and its images from 127.0.0.1 through the web host stand-in for the test
 * class that it extends, and starts the client on it as the client does.
 */
public final class TestHost implements BeforeAllCallback, AfterAllCallback {

    /**
     * List entries land at U+E010 plus their id: id 1 is PLAIN, 2 is ANIMATED and 3 is MISSING.
     * The atlas at id 8172 (0x1FEC) spans its 4 icons from U+FFFC to U+FFFF.
     */
    public static final char PLAIN = '\uE011';
    public static final char ANIMATED = '\uE012';
    public static final char MISSING = '\uE013';
    public static final char ATLAS_FIRST = '\uFFFC';
    public static final char ATLAS_LAST = '\uFFFF';
    /**
     * The built-ins and the list's emojis, the one outside the ranges left out.
     */
    public static final int DEFINED = BuiltInEmojis.ALL_BUILTINS.length + 7;

    /**
     * Static and replaced by each test class's beforeAll, so each class gets its own folder and
     * host.
     */
    public static Path folder;
    public static HttpServer host;

    @Override
    public void beforeAll(ExtensionContext context) throws IOException {
        host = serve();
    }

    @Override
    public void afterAll(ExtensionContext context) {
        host.stop(0);
    }

    /**
     * Serves the list, and points the emoji list setting at it.
     */
    private static HttpServer serve() throws IOException {
        folder = Files.createTempDirectory("emojis");
        Files.createDirectories(folder.resolve("client"));
        // plain.png is 16 wide, which ClientEmojiTest reads back. The 32 by 32 atlas holds four 16
        // by 16 icons, 2 by 2. missing.png is never written, so its download fails.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), "png", folder.resolve("plain.png").toFile());
        ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB), "png", folder.resolve("atlas.png").toFile());
        // Port 0 lets the system choose a free port, and the URLs are built from the port actually
        // bound.
        HttpServer server = EmojiWebHost.start(folder, 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Written with single quotes and @, which are then turned into double quotes and the base
        // URL, so no value here may hold a literal ' or @. The frames are Java escapes, so the
        // file holds the characters themselves.
        String list = ("{'emojiList': ["
                + "{'id': 1, 'name': 'plain', 'url': '@plain.png', 'width': 1.5},"
                + "{'id': 3, 'name': 'missing', 'url': '@missing.png', 'width': 1},"
                + "{'id': 8193, 'name': 'outside', 'url': '@plain.png', 'width': 1}],"
                + "'atlasList': [{'id': 8172, 'name': 'atlas', 'url': '@atlas.png', 'width': 1,"
                + " 'totalIcons': 4, 'iconWidth': 16, 'iconHeight': 16}],"
                + "'animatedList': [{'id': 2, 'name': 'animated', 'width': 1, 'speed': 60000, 'frames': ['\uE001', '\uE003']}]}")
                .replace('\'', '"').replace("@", base);
        Files.write(folder.resolve("client/emojis.json"), list.getBytes(StandardCharsets.UTF_8));
        // Every client started after this fetches that list until a test points the setting
        // elsewhere.
        System.setProperty("core_font_mod.emojiListUrl", base + "client/emojis.json");
        return server;
    }

    /**
     * Saves the font type, starts the mod on a new client and waits until its emoji list is loaded.
     */
    public static Minecraft startClient(String savedFontType) throws Exception {
        // Written before init so the new client's font manager reads this type. The file sits
        // under the working directory and is shared by every client.
        Files.createDirectories(Paths.get("config"));
        Files.write(Paths.get("config/fonts.json"), ("{\"fontType\": \"" + savedFontType + "\"}").getBytes(StandardCharsets.UTF_8));
        Minecraft mc = new Minecraft();
        CoreFontMod.init(mc);
        // Waits for the exact count, so all seven list characters must be defined. After 30
        // seconds the test fails.
        waitFor(() -> mc.getEmojiManager().getAllEmojis().size() == DEFINED, 30_000);
        return mc;
    }

    /**
     * Checks first, so a condition that already holds returns at once. It polls every 20 ms and
     * fails with "timed out" on the first check after the deadline.
     */
    public static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < deadline, "timed out");
            Thread.sleep(20);
        }
    }
}
