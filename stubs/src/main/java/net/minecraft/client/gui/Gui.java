// Stand-in of Minecraft 26.1's Gui: it holds the survival HUD.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class Gui {
    public final Hud hud;

    public Gui(Minecraft minecraft) {
        hud = new Hud(minecraft);
    }
}
