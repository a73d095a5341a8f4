package host;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Runs the launcher on a game folder whose config file holds the given settings. */
public final class Frames {
    private Frames() {
    }

    /** A horse of 53 max HP at 20 HP, the player at XP level 5, then the given arguments. */
    public static List<String> draw(String loader, Path gameDir, String settings, String... args) throws Exception {
        Path config = gameDir.resolve("config/vanillamounthud-client.toml");
        Files.createDirectories(config.getParent());
        Files.writeString(config, settings);
        List<String> all = new ArrayList<>(List.of("loader=" + loader, "gameDir=" + gameDir,
                "mountMaxHealth=53", "mountHealth=20", "level=5"));
        all.addAll(List.of(args));
        return Launcher.run(all.toArray(String[]::new));
    }

    /** How many of a sprite (such as "hud/food_full") are drawn at each y. */
    public static Map<Integer, Integer> rows(List<String> frame, String sprite) {
        Map<Integer, Integer> rows = new TreeMap<>();
        for (String line : frame) {
            String[] parts = line.split(" ");
            if (parts[0].equals("sprite") && parts[1].equals("minecraft:" + sprite)) {
                rows.merge(Integer.parseInt(parts[3]), 1, Integer::sum);
            }
        }
        return rows;
    }

    public static boolean drawsText(List<String> frame) {
        return frame.stream().anyMatch(line -> line.startsWith("text "));
    }
}
