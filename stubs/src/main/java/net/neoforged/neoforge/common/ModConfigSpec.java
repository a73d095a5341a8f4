// Stand-in of NeoForge's ModConfigSpec, also serving Forge's ForgeConfigSpec: keys with a comment
// and a default, loaded from a TOML file with night-config. No file yet, it is written with every
// key, its comment and default; a value of the wrong type, or an unknown enum name, falls back to
// its default, and the file is corrected.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    protected ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public void load(Path file) {
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance())
                .sync().preserveInsertionOrder().build()) {
            config.load();
            for (ConfigValue<?> value : values) {
                value.load(config);
            }
            config.save();
        }
    }

    public static class Builder {
        protected final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        /** The comment of the next value defined. */
        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            return add(new BooleanValue(key, defaultValue, comment));
        }

        public <T extends Enum<T>> EnumValue<T> defineEnum(String key, T defaultValue) {
            return add(new EnumValue<>(key, defaultValue, comment));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = null;
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }
    }

    public abstract static class ConfigValue<T> {
        private final String key;
        private final T defaultValue;
        private final String comment;
        private T value;

        ConfigValue(String key, T defaultValue, String comment) {
            this.key = key;
            this.defaultValue = defaultValue;
            this.comment = comment;
        }

        /** The loaded value, or the default before the config is loaded. */
        public T get() {
            return value == null ? defaultValue : value;
        }

        /** Null when the stored value is missing or not valid. */
        abstract T parse(Object stored);

        abstract Object stored(T value);

        void load(CommentedConfig config) {
            value = parse(config.get(key));
            if (value == null) {
                value = defaultValue;
                config.set(key, stored(defaultValue));
            }
            if (comment != null) {
                config.setComment(key, comment);
            }
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String key, boolean defaultValue, String comment) {
            super(key, defaultValue, comment);
        }

        @Override
        Boolean parse(Object stored) {
            return stored instanceof Boolean value ? value : null;
        }

        @Override
        Object stored(Boolean value) {
            return value;
        }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        private final Class<T> type;

        EnumValue(String key, T defaultValue, String comment) {
            super(key, defaultValue, comment);
            this.type = defaultValue.getDeclaringClass();
        }

        @Override
        T parse(Object stored) {
            for (T constant : type.getEnumConstants()) {
                if (constant.name().equalsIgnoreCase(String.valueOf(stored))) {
                    return constant;
                }
            }
            return null;
        }

        @Override
        Object stored(T value) {
            return value.name();
        }
    }
}
