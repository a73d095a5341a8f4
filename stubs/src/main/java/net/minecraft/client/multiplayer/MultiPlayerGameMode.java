// Stand-in of Minecraft 26.1's MultiPlayerGameMode: the launcher plays in survival alone.
package net.minecraft.client.multiplayer;

public class MultiPlayerGameMode {
    public boolean canHurtPlayer() {
        return true;
    }
}
