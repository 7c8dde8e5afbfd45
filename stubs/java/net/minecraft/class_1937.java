// Stand-in for Minecraft's world (stubs/): block states by position, the fluid states they give, and
// a record of the fluid ticks scheduled, the entities spawned and the sounds played. Setting a block
// gives each neighbour its neighbour update.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class class_1937 implements class_1936 {
    public record Tick(class_2338 pos, class_3611 fluid, int delay) {
    }

    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final boolean client;
    public final List<Tick> ticks = new ArrayList<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();

    public class_1937(boolean client) {
        this.client = client;
    }

    public class_2680 method_8320(class_2338 pos) {
        return this.blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public class_3610 method_8316(class_2338 pos) {
        class_2680 state = this.method_8320(pos);
        return state.method_26204().method_9545(state);
    }

    /**
     * The flags are ignored and true always comes back, where the game honours the flags and gives
     * false when the state does not change.
     */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        this.blocks.put(pos, state);
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighborPos = pos.method_10093(direction);
            class_2680 neighbor = this.method_8320(neighborPos);
            this.blocks.put(neighborPos, neighbor.method_26204().method_9559(neighbor, this, this, neighborPos, direction.opposite(), pos, state, null));
        }
        return true;
    }

    @Override
    public void method_64312(class_2338 pos, class_3611 fluid, int delay) {
        this.ticks.add(new Tick(pos, fluid, delay));
    }

    @Override
    public boolean method_8608() {
        return this.client;
    }

    public boolean method_8649(class_1297 entity) {
        return this.entities.add(entity);
    }

    /**
     * The sound is only recorded, where the game plays it.
     */
    public void method_8396(@Nullable class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        this.sounds.add(sound);
    }
}
