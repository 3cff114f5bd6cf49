/*
 * Tests FontManager's saved font type in config/fonts.json under the working directory. It checks
 * the cycle, that a new FontManager reads back each saved type and that the renderer and settings
 * get the type's flag. It also checks the move from core_font_mod/config.json and the fall back to
 * FANCY on an empty or cut off file. Every test starts with both files removed.
 */
package pw.lach.fonts.managers.font;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FontManagerTest {

    private static final File CONFIG = new File("config/fonts.json");
    private static final File OLD_CONFIG = new File("core_font_mod/config.json");

    @BeforeEach
    void removeSavedConfig() {
        OLD_CONFIG.delete();
        CONFIG.delete();
        // File.delete leaves a directory that still has entries, so the config folder goes only
        // when it is empty.
        CONFIG.getParentFile().delete();
    }

    @Test
    void switchCyclesAndIsSavedAndApplied() {
        Minecraft mc = new Minecraft();
        FontManager fontManager = new FontManager(mc);
        // With no saved file the type is FANCY.
        assertEquals(FontType.FANCY, fontManager.getFontType());

        // From FANCY the cycle wraps to the first constant, then goes on in enum order.
        for (FontType expected : new FontType[] {FontType.DEFAULT, FontType.UNICODE, FontType.FANCY}) {
            fontManager.toggleFontType();

            assertEquals(expected, fontManager.getFontType());
            // A second FontManager reads the file, so each toggle must have saved it.
            assertEquals(expected, new FontManager(mc).getFontType());
            assertEquals(expected.unicodeFlag, mc.fontRenderer.unicodeFlag);
            assertEquals(expected.unicodeFlag ? 1 : 0, mc.gameSettings.forceUnicodeFont);
        }
    }

    @Test
    void oldConfigIsMovedIntoPlace() throws IOException {
        OLD_CONFIG.getParentFile().mkdirs();
        Files.write(OLD_CONFIG.toPath(), "{\"fontType\": \"UNICODE\"}".getBytes(StandardCharsets.UTF_8));

        assertEquals(FontType.UNICODE, new FontManager(new Minecraft()).getFontType());
        // The old file is gone after the first read, so the second read can only find UNICODE in
        // config/fonts.json.
        assertFalse(OLD_CONFIG.exists());
        assertEquals(FontType.UNICODE, new FontManager(new Minecraft()).getFontType());
    }

    @Test
    void emptyOrMalformedConfigGivesTheDefault() throws IOException {
        CONFIG.getParentFile().mkdirs();
        // An empty file and a JSON object cut off after its key.
        for (String content : new String[] {"", "{\"fontType\": "}) {
            Files.write(CONFIG.toPath(), content.getBytes(StandardCharsets.UTF_8));

            assertEquals(FontType.FANCY, new FontManager(new Minecraft()).getFontType());
        }
    }
}
