package pw.lach.fonts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.diamondden.util.DevUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import pw.lach.fonts.gui.GuiViewEmoji;
import pw.lach.fonts.managers.emoji.EmojiManager;
import pw.lach.fonts.managers.font.FontType;

@ExtendWith(TestHost.class)
class CoreFontModTest {

    @Test
    void startHandsTheClientBothManagersAndAppliesTheFontType() throws Exception {
        // startClient also waits until the client's emoji manager has loaded the list.
        Minecraft mc = TestHost.startClient("UNICODE");

        assertEquals(FontType.UNICODE, mc.getFontManager().getFontType());
        // The language manager must hold the very instance that init made, not a copy.
        assertSame(mc.getFontManager(), mc.getLanguageManager().fontManager);
        // UNICODE is the one type with unicodeFlag true, so the renderer flag is on and the
        // setting is 1.
        assertTrue(mc.fontRenderer.unicodeFlag);
        assertEquals(1, mc.gameSettings.forceUnicodeFont);
    }

    @Test
    void emojiViewerOpensForStaffAndCopiesTheClickedEmoji() throws Exception {
        Minecraft mc = TestHost.startClient("DEFAULT");
        EmojiManager emojiManager = mc.getEmojiManager();
        DevUtil.staff = true;

        GuiViewEmoji gui = new GuiViewEmoji(emojiManager);

        assertSame(gui, mc.currentScreen);
        List<Character> expected = new ArrayList<>(emojiManager.getAllEmojis());
        // A null comparator sorts by natural order, which for characters is code order, the order
        // the viewer's cells take from x 0.
        expected.sort(null);
        List<Character> copied = new ArrayList<>();
        int x = 0;
        for (char character : expected) {
            // Each cell is one char width wide, 8 in the renderer stub, so x + 4 hits the middle
            // of a cell: the third cell spans 16 to 24 and is clicked at 20.
            gui.mouseClicked(x + 4, 5, 0);
            copied.add(GuiScreen.getClipboardString().charAt(0));
            x += mc.fontRenderer.getCharWidth(character);
        }
        assertEquals(expected, copied);

        // With the clipboard cleared, the click past the last cell and the click at y 20 must both
        // leave it null.
        GuiScreen.setClipboardString(null);
        gui.mouseClicked(x + 4, 5, 0);
        gui.mouseClicked(4, 20, 0);
        assertNull(GuiScreen.getClipboardString());
    }

    @Test
    void emojiViewerDoesNotOpenForOtherPlayers() throws Exception {
        Minecraft mc = TestHost.startClient("DEFAULT");
        DevUtil.staff = false;

        new GuiViewEmoji(mc.getEmojiManager());

        // A new client stub starts with no screen, so null means the viewer never called
        // displayGuiScreen.
        assertNull(mc.currentScreen);
    }
}
