/*
 * Draws an animated emoji by picking one frame character from the current wall-clock time and
 * handing the drawing to that frame's own ClientEmoji from the shared EmojiManager, so the
 * returned width is the frame's width.
 */
package pw.lach.fonts.managers.emoji;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;

import pw.lach.fonts.model.AnimatedEmojiData;
import pw.lach.fonts.storage.AnimatedEmojiStorage;
import pw.lach.fonts.storage.Emoji;

public class AnimatedClientEmoji extends ClientEmoji {
    private final EmojiManager emojiManager;

    public AnimatedClientEmoji(TextureManager textureManager, Emoji emoji, EmojiManager emojiManager) {
        super(textureManager, emoji);
        this.emojiManager = emojiManager;
    }

    @Override
    public float renderEmoji(Minecraft mc, float posX, float posY, boolean shadow) {
        AnimatedEmojiData emojiData = ((AnimatedEmojiStorage) emoji).getData();
        int speed = emojiData.getSpeed();
        char[] frames = emojiData.getFrames();
        // Each frame stays up for speed milliseconds; with speed 100 and 3 frames, time 1234 gives
        // 12 % 3, which is frame 0.
        int index = (int) ((System.currentTimeMillis() / speed) % frames.length);
        char curr = frames[index];
        ClientEmoji clientEmoji = emojiManager.getEmoji(curr);

        return clientEmoji.renderEmoji(mc, posX, posY, shadow);
    }
}
