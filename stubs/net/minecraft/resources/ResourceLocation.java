// Stand-in de Minecraft 1.21.4 : un identifiant espace:chemin, refusé comme le vrai hors [a-z0-9_.-] et [a-z0-9/._-].
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation parse(String id) {
        int i = id.indexOf(':');
        String namespace = i >= 1 ? id.substring(0, i) : "minecraft";
        String path = id.substring(i + 1);
        if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9/._-]*")) {
            // Minecraft throws ResourceLocationException here; this stub throws
            // IllegalArgumentException instead.
            throw new IllegalArgumentException("Invalid resource location: " + id);
        }
        return new ResourceLocation(namespace, path);
    }

    public String getPath() { return path; }

    @Override
    public String toString() { return namespace + ":" + path; }
}
