/*
 * Checks that load builds BLOCKLIST from config/lavalogging.json, writing DEFAULTS there as
 * compact Gson JSON when the file is missing, and that ids which do not resolve are dropped while
 * the rest load.
 */
package net.elromex.lavalogging.util;

import static net.elromex.lavalogging.Example.block;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LavalogConfigLoaderTest {

    @Test
    void blocklistComesFromTheConfigFileWrittenWithTheDefaultsWhenMissing() throws Exception {
        // Loading the same file again must give an equal set; the exact JSON string only matches
        // if the file was written from DEFAULTS.
        assertEquals(LavalogConfigLoader.load(Path.of("config", "lavalogging.json")), LavalogConfigLoader.BLOCKLIST);
        // 7 means each default id resolved to a distinct block.
        assertEquals(7, LavalogConfigLoader.BLOCKLIST.size());
        assertEquals("[\"minecraft:iron_bars\",\"minecraft:anvil\",\"minecraft:chipped_anvil\",\"minecraft:damaged_anvil\",\"minecraft:cobblestone_wall\",\"minecraft:copper_grate\",\"minecraft:pointed_dripstone\"]",
                Files.readString(Path.of("config", "lavalogging.json")));
    }

    @Test
    void unknownIdsAreSkippedAndTheRestLoad(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("lavalogging.json");
        // "minecraft:no_such_block" and "Not An Id" must both be dropped, while "oak_fence"
        // without a namespace must load the same block as block("oak_fence").
        Files.writeString(file, "[\"minecraft:no_such_block\", \"Not An Id\", \"minecraft:anvil\", \"oak_fence\"]");
        assertEquals(Set.of(block("anvil"), block("oak_fence")), LavalogConfigLoader.load(file));
    }
}
