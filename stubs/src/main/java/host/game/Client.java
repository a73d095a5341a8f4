// The host's part inside the game, loaded by host.Launcher through Mixin: it starts the mod as its
// loader does, sets the player on a mount from the launcher's arguments and draws one HUD frame.
package host.game;

import br.com.zalrerix.vanillamounthud.client.forge.VanillaMountHudForge;
import br.com.zalrerix.vanillamounthud.client.neoforge.VanillaMountHudNeoForge;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.player.Input;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class Client {
    private Client() {
    }

    public static List<String> run(Map<String, String> options) {
        Minecraft minecraft = new Minecraft();
        Path configDir = Path.of(options.getOrDefault("gameDir", "run"), "config");
        if ("neoforge".equals(options.get("loader"))) {
            new VanillaMountHudNeoForge(BusBuilder.builder().build(), new ModContainer(configDir));
            // NeoForge's part of the HUD: each layer is skipped when its Pre event is cancelled.
            minecraft.gui.layerGate = (name, graphics) ->
                    !NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Pre(name, graphics)).isCanceled();
        } else {
            new VanillaMountHudForge(new FMLJavaModLoadingContext(configDir));
        }
        minecraft.gameMode = new MultiPlayerGameMode();
        EntityType mountType = BuiltInRegistries.ENTITY_TYPE.register(
                Identifier.parse(options.getOrDefault("mount", "minecraft:horse")), new EntityType());
        float mountMaxHealth = number(options, "mountMaxHealth", 53);
        Mount mount = new Mount(mountType, mountMaxHealth, number(options, "mountHealth", mountMaxHealth),
                (int) number(options, "cooldown", 0));
        float playerMaxHealth = number(options, "playerMaxHealth", 20);
        LocalPlayer player = new LocalPlayer(new EntityType(), playerMaxHealth,
                number(options, "playerHealth", playerMaxHealth));
        player.experienceLevel = (int) number(options, "level", 0);
        player.setAirSupply((int) number(options, "air", player.getMaxAirSupply()));
        player.input.keyPresses = new Input(Boolean.parseBoolean(options.get("jump")));
        player.startRiding(mount);
        minecraft.player = player;

        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        minecraft.gui.hud.extract(graphics);
        List<String> lines = new ArrayList<>(graphics.draws());
        lines.add("leftHeight=" + minecraft.gui.hud.leftHeight + " rightHeight=" + minecraft.gui.hud.rightHeight);
        return lines;
    }

    private static float number(Map<String, String> options, String key, float fallback) {
        String value = options.get(key);
        return value == null ? fallback : Float.parseFloat(value);
    }

    /** A living mount that shows its health and jumps, such as a horse. */
    private static final class Mount extends LivingEntity implements PlayerRideableJumping {
        private final int jumpCooldown;

        Mount(EntityType type, float maxHealth, float health, int jumpCooldown) {
            super(type, maxHealth, health);
            this.jumpCooldown = jumpCooldown;
        }

        @Override
        public int getJumpCooldown() {
            return jumpCooldown;
        }
    }
}
