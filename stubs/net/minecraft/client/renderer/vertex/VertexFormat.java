// Stand-in for the game client's VertexFormat, not the client's own: it describes nothing.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}
