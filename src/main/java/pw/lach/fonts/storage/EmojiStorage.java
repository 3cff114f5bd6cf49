/*
 * Keeps the emoji registry for text rendering: lookup by character, plus an identifier-keyed map
 * that each define call fills. The constructor registers the built-ins, and reloadEmojis then
 * fetches a JSON list over the network. It turns that list into plain, atlas and animated entries
 * and defines those whose characters fall inside a known range. getEmoji answers standard-range
 * characters from a lazily filled cache and all other characters from the main map, with a
 * fallback error emoji.
 */
package pw.lach.fonts.storage;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dev.xdark.feder.IOUtil;

import it.unimi.dsi.fastutil.chars.Char2ObjectMap;
import it.unimi.dsi.fastutil.chars.Char2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.chars.CharSet;

import java.io.BufferedReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;
import net.minecraft.cristalix.MCUtil;

import pw.lach.fonts.BuiltInEmojis;
import pw.lach.fonts.Constants;
import pw.lach.fonts.managers.emoji.EmojiManager;
import pw.lach.fonts.model.AnimatedEmojiData;
import pw.lach.fonts.model.AtlasEmojiData;
import pw.lach.fonts.model.EmojiData;
import pw.lach.fonts.model.EmojiKind;

public final class EmojiStorage {

    /**
     * Keyed by character and filled only through define calls from the constructor and loadEmojis;
     * it never holds standard emojis.
     */
    private final Char2ObjectMap<Emoji> emojis = new Char2ObjectOpenHashMap<>();
    /**
     * Cache for standard-range characters, filled on first lookup in getEmoji rather than from any
     * list.
     */
    private final Char2ObjectMap<StandardEmoji> standardEmojis = new Char2ObjectOpenHashMap<>();
    private final Map<String, Emoji> emojiIdentifiers = new HashMap<>();

    private final EmojiManager emojiManager;

    private static final Gson gson = new Gson();

    public EmojiStorage(EmojiManager emojiManager) {
        // Built-ins go in before any network load, so lookups work while the list is still loading
        // or if it never loads.
        for (Emoji builtin : BuiltInEmojis.ALL_BUILTINS) {
            builtin.define(emojis, emojiIdentifiers);
        }

        this.emojiManager = emojiManager;
    }

    public Emoji getEmoji(char ch) {
        // Characters outside all three ranges give null, unlike in-range characters with no entry,
        // which give the error emoji below.
        if (!isEmoji(ch)) {
            return null;
        }

        if(isStandardEmoji(ch)) {
            StandardEmoji emoji = standardEmojis.get(ch);
            if(emoji != null) {
                return emoji;
            }
            // The char widens to the int id, and the new instance is cached so later lookups of
            // the same character return it.
            emoji = new StandardEmoji(ch);
            standardEmojis.put(ch, emoji);
            return emoji;
        }
        Emoji emoji = emojis.get(ch);
        if(emoji == null) {
            return BuiltInEmojis.ERROR;
        }
        return emoji;
    }

    public CompletableFuture<Void> reloadEmojis() {
        // The same future is handed through every retry, so the caller sees one result for the
        // whole sequence.
        CompletableFuture<Void> future = new CompletableFuture<>();
        reloadEmojis0(future, 0);
        return future;
    }

    // Up to six attempts, retried ten seconds apart; the future completes once the list is loaded,
    // or exceptionally on final failure
    private void reloadEmojis0(CompletableFuture<Void> future, int attemptsCount) {
        if (attemptsCount >= 6) return;
        MCUtil.execute(() -> {
            try {
                loadEmojis(requestEmojis());
                future.complete(null);
            } catch (Exception cause) {
                if (attemptsCount == 5) {
                    future.completeExceptionally(cause);
                    return;
                }
                // The retry starts on the scheduler thread, and reloadEmojis0 passes the next load
                // to MCUtil.execute again.
                MCUtil.SCHEDULER.schedule(() -> reloadEmojis0(future, attemptsCount + 1), 10L, TimeUnit.SECONDS);
            }
        });
    }

    /**
     * Each entry is wrapped according to its concrete data class, checked against the known ranges
     * and defined into both maps. Rejected entries are logged with their numeric code and skipped
     * without failing the load.
     */
    private void loadEmojis(List<EmojiData> data) {
        for(EmojiData emojiData : data) {
            if(emojiData instanceof AnimatedEmojiData) {
                AnimatedEmojiStorage emoji = new AnimatedEmojiStorage(
                        (AnimatedEmojiData) emojiData, EmojiKind.Provided, emojiManager);
                if(!isEmoji(emoji.getChar())) {
                    Minecraft.LOGGER.warn("Unknown animated emoji: {}", (int)emoji.getChar());
                    continue;
                }
                emoji.define(emojis, emojiIdentifiers);
            } else if(emojiData instanceof AtlasEmojiData) {
                AtlasEmoji emoji = new AtlasEmoji((AtlasEmojiData) emojiData, EmojiKind.Provided);
                // Both the first and the last character of an atlas must be in range. For example,
                // a start of c with 10 icons also checks c + 9. The char cast wraps past 0xFFFF.
                if(!(isEmoji(emoji.getChar()) && isEmoji((char)(emoji.getChar() + ((AtlasEmojiData) emojiData).totalIcons - 1)))) {
                    Minecraft.LOGGER.warn("Unknown atlas emoji: {}", (int)emoji.getChar());
                    continue;
                }

                emoji.define(emojis, emojiIdentifiers);
            } else {
                Emoji emoji = new Emoji(emojiData, EmojiKind.Provided);
                if(!isEmoji(emoji.getChar())) {
                    Minecraft.LOGGER.warn("Unknown emoji: {}", (int)emoji.getChar());
                    continue;
                }
                emoji.define(emojis, emojiIdentifiers);
            }
        }
    }

    /**
     * Connect and read each time out after three seconds. The emojiList array is required: if it
     * is absent, getAsJsonArray yields null and the loop throws, which the retry logic counts as a
     * failed attempt. atlasList and animatedList are optional, and their entries come out in that
     * order after the plain ones.
     */
    private List<EmojiData> requestEmojis() throws Exception {
        // The system property, read at each request, points the list at another host.
        URL url = new URL(System.getProperty("core_font_mod.emojiListUrl", Constants.EMOJI_LIST_URL));
        URLConnection conn = url.openConnection();
        conn.setReadTimeout(3000);
        conn.setConnectTimeout(3000);
        List<EmojiData> data = new ArrayList<>();
        try (BufferedReader reader = IOUtil.toBufferedReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject json = gson.fromJson(reader, JsonObject.class);
            for (JsonElement element : json.getAsJsonArray("emojiList")) {
                data.add(gson.fromJson(element.getAsJsonObject(), EmojiData.class));
            }

            if (json.has("atlasList")) {
                for (JsonElement element : json.getAsJsonArray("atlasList")) {
                    data.add(gson.fromJson(element.getAsJsonObject(), AtlasEmojiData.class));
                }
            }

            if (json.has("animatedList")) {
                for (JsonElement element : json.getAsJsonArray("animatedList")) {
                    data.add(gson.fromJson(element.getAsJsonObject(), AnimatedEmojiData.class));
                }
            }
        }
        return data;
    }

    /**
     * The key set of the main map only, so standard-range characters served from the cache are
     * absent.
     */
    public CharSet getAllEmojis() {
        return emojis.keySet();
    }

    public boolean isStandardEmoji(char emojiCh) {
        return EmojiKind.Standard.isInRange(emojiCh);
    }

    public boolean isEmoji(char emojiCh) {
        return EmojiKind.Standard.isInRange(emojiCh) || EmojiKind.BuiltIn.isInRange(emojiCh) || EmojiKind.Provided.isInRange(emojiCh);
    }

}
