// Stand-in for the game client's text Style, not the client's own: the mod only names the type.
package net.minecraft.util.text;

public class Style {
}
