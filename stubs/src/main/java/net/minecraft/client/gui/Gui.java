// Stand-in of Minecraft 26.1's Gui: it holds the survival HUD.
package net.minecraft.client.gui;

import java.util.function.BiPredicate;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

public class Gui {
    public final Hud hud;
    /** Decides whether a named HUD layer is drawn; NeoForge posts its layer event here. */
    public BiPredicate<Identifier, GuiGraphicsExtractor> layerGate = (name, graphics) -> true;

    public Gui(Minecraft minecraft) {
        hud = new Hud(minecraft);
    }
}
