// Stand-in of Forge's ForgeConfigSpec: the same work as the NeoForge stand-in ModConfigSpec, under
// Forge's names (Builder, BooleanValue, EnumValue).
package net.minecraftforge.common;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ForgeConfigSpec extends ModConfigSpec {
    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        super(values);
    }

    public static class Builder extends ModConfigSpec.Builder {
        @Override
        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }
}
