// Stand-in for the game client's DefaultVertexFormats, not the client's own.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {

    public static final VertexFormat POSITION_TEX = new VertexFormat();
}
