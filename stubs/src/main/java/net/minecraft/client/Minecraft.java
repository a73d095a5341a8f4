// Stand-in of Minecraft 26.1's Minecraft (the client): only the members the mod and the launcher use.
package net.minecraft.client;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static Minecraft instance;

    public final Gui gui;
    public LocalPlayer player;
    public MultiPlayerGameMode gameMode;

    public Minecraft() {
        instance = this;
        gui = new Gui(this);
    }

    public static Minecraft getInstance() {
        return instance;
    }
}
