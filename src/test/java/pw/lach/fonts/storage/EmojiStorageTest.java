/*
 * Tests EmojiStorage on its own against TestHost's list: which Emoji subclass and kind each
 * character resolves to, what undefined characters give, and, through startClient, that a failed
 * first answer for the list is fetched again.
 */
package pw.lach.fonts.storage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import pw.lach.fonts.BuiltInEmojis;
import pw.lach.fonts.TestHost;
import pw.lach.fonts.managers.emoji.EmojiManager;
import pw.lach.fonts.model.EmojiKind;

@ExtendWith(TestHost.class)
class EmojiStorageTest {

    @Test
    void loadedListResolvesEachCharacter() throws Exception {
        EmojiManager emojiManager = new EmojiManager(new Minecraft().getTextureManager());
        EmojiStorage storage = new EmojiStorage(emojiManager);

        // reloadEmojis gives a future; get throws TimeoutException if the list is not in within
        // ten seconds.
        storage.reloadEmojis().get(10, TimeUnit.SECONDS);

        Emoji plain = storage.getEmoji(TestHost.PLAIN);
        // An exact class check, so a subclass such as AtlasEmoji would fail here.
        assertEquals(Emoji.class, plain.getClass());
        assertEquals(EmojiKind.Provided, plain.kind);
        assertEquals("plain", plain.data.name);
        // The atlas ends on the last character of the provided range.
        for (int ch = TestHost.ATLAS_FIRST; ch <= TestHost.ATLAS_LAST; ch++) {
            assertTrue(storage.getEmoji((char) ch) instanceof AtlasEmoji);
            assertEquals("atlas", storage.getEmoji((char) ch).data.name);
        }
        assertTrue(storage.getEmoji(TestHost.ANIMATED) instanceof AnimatedEmojiStorage);
        assertEquals("animated", storage.getEmoji(TestHost.ANIMATED).data.name);
        // The animated entry's frame U+E001 resolves to the LMB built-in itself.
        assertSame(BuiltInEmojis.LMB, storage.getEmoji('\uE001'));
        // The entry outside the ranges is skipped.
        assertEquals(TestHost.DEFINED, storage.getAllEmojis().size());

        // A character in a range but absent from the list and the built-ins gives the ERROR
        // built-in, while 'a', which lies outside every range, gives null from storage.
        assertSame(BuiltInEmojis.ERROR, storage.getEmoji('\uE030'));
        assertNull(storage.getEmoji('a'));
        assertSame(BuiltInEmojis.ERROR, emojiManager.getEmoji('a').emoji);
        // The manager wraps every character that storage leaves null in one shared ClientEmoji
        // around ERROR.
        assertSame(emojiManager.getEmoji('a'), emojiManager.getEmoji('b'));

        Emoji standard = storage.getEmoji('\u3401');
        assertEquals(EmojiKind.Standard, standard.kind);
        // U+3401 is not in the list, yet it gets a Standard emoji, and the same object on a second
        // lookup.
        assertSame(standard, storage.getEmoji('\u3401'));
    }

    @Test
    void failedFirstAnswerIsRetried() throws Exception {
        byte[] list = Files.readAllBytes(TestHost.folder.resolve("client/emojis.json"));
        AtomicInteger answers = new AtomicInteger();
        TestHost.host.createContext("/flaky.json", exchange -> {
            if (answers.getAndIncrement() == 0) {
                // A response length of −1 sends the 500 with no body.
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, list.length);
            try (OutputStream output = exchange.getResponseBody()) {
                output.write(list);
            }
        });
        System.setProperty("core_font_mod.emojiListUrl",
                "http://127.0.0.1:" + TestHost.host.getAddress().getPort() + "/flaky.json");

        // The client's emoji manager retries ten seconds after the failed answer.
        TestHost.startClient("DEFAULT");

        // Two requests in all: the failed one and the retry, after which startClient's wait ends.
        assertEquals(2, answers.get());
    }
}
