// Stand-in of Minecraft 26.1's Identifier: a namespace and a path, written "namespace:path".
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public static Identifier withDefaultNamespace(String path) {
        return new Identifier("minecraft", path);
    }

    /** "path" alone takes the minecraft namespace. */
    public static Identifier parse(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? withDefaultNamespace(id) : new Identifier(id.substring(0, colon), id.substring(colon + 1));
    }

    public String getNamespace() {
        return namespace;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
