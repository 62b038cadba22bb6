package net.minecraft.resources;

/**
 * Plain stand-in for the game's ResourceLocation (the host is not rebuilt): a checked "namespace:path" id,
 * "minecraft" when no namespace is given.
 */
public record ResourceLocation(String namespace, String path) {

    public static ResourceLocation parse(String id) {
        int colon = id.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        String path = id.substring(colon + 1);
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) {
            // The game throws ResourceLocationException here, not IllegalArgumentException.
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in id: " + id);
        }
        return new ResourceLocation(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
