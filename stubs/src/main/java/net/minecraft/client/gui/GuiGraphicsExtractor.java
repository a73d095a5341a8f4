// Stand-in of Minecraft 26.1's GuiGraphicsExtractor: a 480 x 270 screen that records each draw as
// a line, "sprite <id> <x> <y>" or "text <string> <x> <y>".
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
    private final List<String> draws = new ArrayList<>();

    public int guiWidth() {
        return 480;
    }

    public int guiHeight() {
        return 270;
    }

    public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height) {
        draws.add("sprite " + sprite + " " + x + " " + y);
    }

    public void text(String text, int x, int y) {
        draws.add("text " + text + " " + x + " " + y);
    }

    public List<String> draws() {
        return draws;
    }
}
