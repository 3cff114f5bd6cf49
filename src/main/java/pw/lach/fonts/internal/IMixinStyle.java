/*
 * Lets code read and set a Style's colour as a hex RGB string.
 */
package pw.lach.fonts.internal;

import net.minecraft.util.text.Style;

public interface IMixinStyle {
    String getColorRGB();

    String getColorRGBShallow();

    Style setColorRGB(String hex);

}
