// Stand-in for the game client's options, not the client's own: only the option the mod sets.
package net.minecraft.client.settings;

public class GameSettings {

    public int forceUnicodeFont;
}
