/*
 * Maps characters to drawable emojis. An EmojiStorage built with this manager knows which
 * characters are emojis. Reloading starts in the constructor, and its failures are only logged.
 * getEmoji creates a ClientEmoji for each character on first use and caches it. When storage has
 * no emoji for a character, it returns the shared error emoji instead.
 */
package pw.lach.fonts.managers.emoji;

import it.unimi.dsi.fastutil.chars.Char2ObjectMap;
import it.unimi.dsi.fastutil.chars.Char2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.chars.CharSet;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;

import pw.lach.fonts.BuiltInEmojis;
import pw.lach.fonts.storage.Emoji;
import pw.lach.fonts.storage.EmojiStorage;

public class EmojiManager {

    private final EmojiStorage emojiStorage;
    private final Char2ObjectMap<ClientEmoji> emojis = new Char2ObjectOpenHashMap<>();
    private final ClientEmoji errorClientEmoji;
    private final TextureManager textureManager;

    public EmojiManager(TextureManager textureManager) {
        this.emojiStorage = new EmojiStorage(this);
        this.textureManager = textureManager;
        errorClientEmoji = new ClientEmoji(textureManager, BuiltInEmojis.ERROR);
        emojiStorage.reloadEmojis().exceptionally(t -> {
            Minecraft.LOGGER.error("Could not reload emojis", t);
            return null;
        });
    }

    public boolean isEmoji(char character) {
        return this.emojiStorage.isEmoji(character);
    }

    public ClientEmoji getEmoji(char character) {
        Emoji emoji = this.emojiStorage.getEmoji(character);
        if (emoji == null) {
            return this.errorClientEmoji;
        }
        // Entries are never removed here, so a character keeps its first ClientEmoji; misses are
        // not cached.
        return emojis.computeIfAbsent(character, key -> emoji.createClientEmoji(textureManager, character));
    }

    public CharSet getAllEmojis() {
        return emojiStorage.getAllEmojis();
    }

}
