// Stand-in of Minecraft 26.1's RenderPipeline: the stand-in screen draws with no pipeline state.
package com.mojang.blaze3d.pipeline;

public class RenderPipeline {
}
