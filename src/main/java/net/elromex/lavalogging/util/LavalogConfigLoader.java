package net.elromex.lavalogging.util;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * BLOCKLIST is the set of blocks allowed to hold lava, read from config/lavalogging.json under the
 * game folder: a JSON list of block ids. A missing file is written with DEFAULTS. An id that
 * class_7923.field_41175 does not know is skipped.
 */
public class LavalogConfigLoader {
    static final List<String> DEFAULTS = List.of("minecraft:iron_bars", "minecraft:anvil", "minecraft:chipped_anvil",
            "minecraft:damaged_anvil", "minecraft:cobblestone_wall", "minecraft:copper_grate", "minecraft:pointed_dripstone");

    public static final Set<class_2248> BLOCKLIST = load(Path.of("config", "lavalogging.json"));

    static Set<class_2248> load(Path path) {
        try {
            if (Files.notExists(path)) {
                Files.createDirectories(path.getParent());
                Files.writeString(path, new Gson().toJson(DEFAULTS));
            }
            Set<class_2248> blocks = new HashSet<>();
            for (JsonElement id : JsonParser.parseString(Files.readString(path)).getAsJsonArray()) {
                Optional.ofNullable(class_2960.method_12829(id.getAsString())).flatMap(class_7923.field_41175::method_17966).ifPresent(blocks::add);
            }
            return blocks;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
