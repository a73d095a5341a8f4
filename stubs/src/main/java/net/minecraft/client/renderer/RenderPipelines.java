// Stand-in of Minecraft 26.1's RenderPipelines: the one pipeline the HUD sprites use.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public final class RenderPipelines {
    public static final RenderPipeline GUI_TEXTURED = new RenderPipeline();

    private RenderPipelines() {
    }
}
