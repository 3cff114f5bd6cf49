// Stand-in for the game client's ResourceLocation, not the client's own.
package net.minecraft.util;

/**
 * Keeps namespace and path exactly as given, so names differing only in case stay distinct keys,
 * unlike the game client's ResourceLocation, which lowercases them or rejects uppercase.
 */
public class ResourceLocation {

    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation
                && namespace.equals(((ResourceLocation) other).namespace)
                && path.equals(((ResourceLocation) other).path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
