// Stand-in of NeoForge's Dist: the physical side a mod is loaded on.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT
}
