/*
 * Provides a screen, limited to staff, that lays out every emoji character known to the
 * EmojiManager in a grid and highlights the cell under the mouse. A click copies that cell's
 * character to the clipboard, and a notice then fades out over one second. The constructor
 * computes the whole layout once and opens the screen itself. drawScreen and mouseClicked both
 * read the same emojiList and use the same cell bounds.
 */
package pw.lach.fonts.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.diamondden.util.DevUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;

import pw.lach.fonts.managers.emoji.EmojiManager;

public class GuiViewEmoji extends GuiScreen
{

private final EmojiManager emojiManager;
private final List<RenderEmoji> emojiList = new ArrayList<>();
/**
 * This holds the time in milliseconds of the last copy. At 0 the notice stays hidden, since now
 * minus 0 is far above the 1000 ms period.
 */
private long lastUpdateClipboardTime;

public GuiViewEmoji(EmojiManager emojiManager)
{
    this.emojiManager = emojiManager;

    // For non-staff the constructor returns before building the list or opening the screen, so
    // constructing the object shows nothing.
    if (!DevUtil.isStaff())
    {
        return;
    }

    FontRenderer fontRender = Minecraft.getMinecraft().fontRenderer;
    int lineX = 0, lineY = 0;
    List<Character> list = new ArrayList<>(this.emojiManager.getAllEmojis());
    // A null comparator sorts by natural Character order, which means ascending code units.
    list.sort(null);

    for (Character c : list)
    {
        int width = fontRender.getCharWidth(c);
        // Each cell is 8 high, starts one pixel below its row, and rows sit 10 apart.
        emojiList.add(new RenderEmoji(lineX, lineY + 1, width, 8, c));

        lineX += width;
        // The wrap check runs after a cell is placed, so a row can overrun 256. With width 9, the
        // 29th cell starts at 252, ends at 261, and only then wraps.
        if (lineX > 256)
        {
            lineX = 0;
            lineY += 10;
        }
    }

    // open this gui so we can render it
    Minecraft.getMinecraft().displayGuiScreen(this);
}

/* (non-Javadoc)
 * @see net.minecraft.client.gui.GuiScreen#mouseClicked(int, int, int)
 */
@Override
public void mouseClicked(int mouseX, int mouseY, int button) throws IOException
{
    // The first matching cell wins. The half-open bounds keep neighbouring cells from both
    // matching on a shared edge.
    for (RenderEmoji renderEmoji : emojiList)
    {
        int startX = renderEmoji.getX();
        int startY = renderEmoji.getY();

        int endX = startX + renderEmoji.getWidth();
        int endY = startY + renderEmoji.getHeight();

        if (mouseX >= startX && mouseY >= startY && mouseX < endX && mouseY < endY)
        {
            GuiScreen.setClipboardString(String.valueOf(renderEmoji.getCharacter()));
            lastUpdateClipboardTime = System.currentTimeMillis();
            return;
        }
    }
}

/* (non-Javadoc)
 * @see net.minecraft.client.gui.GuiScreen#drawScreen(int, int, float)
 */
@Override
public void drawScreen(int mouseX, int mouseY, float tickLength)
{
    drawWorldBackground(0);

    for (RenderEmoji renderEmoji : emojiList)
    {
        int startX = renderEmoji.getX();
        int startY = renderEmoji.getY();

        int endX = startX + renderEmoji.getWidth();
        int endY = startY + renderEmoji.getHeight();

        if (mouseX >= startX && mouseY >= startY && mouseX < endX && mouseY < endY)
        {
            // The highlight is drawn before the glyph, so the character stays visible on top of
            // the white box.
            Gui.drawRect(this.mc.tessellator, startX, startY, endX, endY, 0xFFffffff);
        }

        this.mc.fontRenderer.drawString(
            String.valueOf(renderEmoji.getCharacter()),
            renderEmoji.getX(), renderEmoji.getY(),
            0xFFffffff
        );
    }

    {
        long now = System.currentTimeMillis();
        long period = 1000L;
        if (now - this.lastUpdateClipboardTime < period)
        {
            // Alpha drops linearly and is clamped at 0.1. At 250 ms it is 0.75, and at 950 ms the
            // raw 0.05 becomes 0.1.
            float alpha = Math.max(0.1f, 1f - (float) (now - this.lastUpdateClipboardTime) / period);
            int halfWidth = this.mc.getResolution().getScaledWidth() / 2;
            int halfHeight = this.mc.getResolution().getScaledHeight() / 2;

            // This is a 120 by 60 box centred on the scaled screen. Only the alpha byte is set, so
            // it is black with alpha 191 at 0.75.
            Gui.drawRect(this.mc.tessellator,
                halfWidth - 60, halfHeight - 30,
                halfWidth + 60, halfHeight + 30,

                (int) (255 * alpha) << 24
            );

            // Blending is on only around the text so the alpha byte takes effect. It is switched
            // off afterwards to restore the GL state.
            GlStateManager.enableBlend();
            this.mc.fontRenderer.drawStringWithShadow(
                "Скопировано",
                halfWidth - this.mc.fontRenderer.getStringWidth("Скопировано") / 2f, halfHeight - 4,
                0xffffff
                | ((int) (255 * alpha) << 24)
            );
            GlStateManager.disableBlend();
        }
    }
}

/**
 * Holds one immutable grid cell: its top-left position, its size, and the character drawn and
 * copied from it.
 */
class RenderEmoji
{
    private final int x;
    private final int y;

    private final int width;
    private final int height;

    private final char character;

    /**
     * @return the x
     */
    public int getX()
    {
        return this.x;
    }

    /**
     * @return the y
     */
    public int getY()
    {
        return this.y;
    }

    /**
     * @return the width
     */
    public int getWidth()
    {
        return this.width;
    }

    /**
     * @return the height
     */
    public int getHeight()
    {
        return this.height;
    }

    /**
     * @return the character
     */
    public char getCharacter()
    {
        return this.character;
    }

    public RenderEmoji(int x, int y, int width, int height, char character)
    {
        super();
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.character = character;
    }
}

}
