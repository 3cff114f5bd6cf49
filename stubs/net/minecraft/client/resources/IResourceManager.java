// Stand-in for the game client's IResourceManager, not the client's own: the mod only hands it on.
package net.minecraft.client.resources;

public interface IResourceManager {
}
