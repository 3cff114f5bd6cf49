// Stand-in for the game client's Minecraft class, not the client itself: it only holds what the mod reaches.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.LanguageManager;
import net.minecraft.client.settings.GameSettings;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import pw.lach.fonts.internal.IMixinMinecraft;
import pw.lach.fonts.managers.emoji.EmojiManager;
import pw.lach.fonts.managers.font.FontManager;

public class Minecraft implements IMixinMinecraft {

    public static final Logger LOGGER = LogManager.getLogger("Minecraft");

    private static Minecraft instance;

    public final FontRenderer fontRenderer = new FontRenderer();
    public final GameSettings gameSettings = new GameSettings();
    public final Tessellator tessellator = new Tessellator();
    public GuiScreen currentScreen;

    private final TextureManager textureManager = new TextureManager();
    private final LanguageManager languageManager = new LanguageManager();
    private final ScaledResolution resolution = new ScaledResolution(427, 240);
    private FontManager fontManager;
    private EmojiManager emojiManager;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getMinecraft() {
        return instance;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public LanguageManager getLanguageManager() {
        return languageManager;
    }

    public ScaledResolution getResolution() {
        return resolution;
    }

    /**
     * Unlike the game's displayGuiScreen, which closes the old screen and calls
     * setWorldAndResolution on the new one, this stub only sets mc and currentScreen, and a null
     * screen throws here.
     */
    public void displayGuiScreen(GuiScreen screen) {
        screen.mc = this;
        currentScreen = screen;
    }

    @Override
    public FontManager getFontManager() {
        return fontManager;
    }

    @Override
    public EmojiManager getEmojiManager() {
        return emojiManager;
    }

    @Override
    public void setFontManager(FontManager fontManager) {
        this.fontManager = fontManager;
    }

    @Override
    public void setEmojiManager(EmojiManager emojiManager) {
        this.emojiManager = emojiManager;
    }
}
