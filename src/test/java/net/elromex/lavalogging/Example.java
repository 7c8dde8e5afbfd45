/*
 * Loads the block list, then runs each lavalogging path once on class_1937 worlds built with false
 * and prints what comes back. It covers the default states of the five holders and method_9605
 * placement into field_10164 and field_10382. It then covers method_10311 and method_10310 on a
 * cobblestone wall, and class_1755 use with field_8187 and field_8550 on iron bars. Three
 * method_9700 drains of an anvil carrying both LAVALOGGED and field_12508 follow, then the wall's
 * reported fluid, light and ticks, and an anvil falling onto field_10164. Worlds, states and the
 * player are reused between some steps, so each print shows what the step before left behind. POS
 * and block are also imported by the tests.
 */
package net.elromex.lavalogging;

import net.elromex.lavalogging.util.LavalogConfigLoader;
import net.elromex.lavalogging.util.LavalogPropUtil;
import net.minecraft.*;

/**
 * The game's part for the start command: on a stand-in world it does for each job of the mod what
 * the game would do, and prints what came back.
 */
public class Example {
    public static final class_2338 POS = new class_2338(0, 64, 0);

    public static void main(String[] args) {
        // BLOCKLIST is filled when LavalogConfigLoader is first touched, so this line reads
        // config/lavalogging.json relative to the working directory, and first writes the default
        // list there if the file is absent.
        System.out.println("config: config/lavalogging.json lets " + LavalogConfigLoader.BLOCKLIST.size() + " blocks hold lava: " + LavalogConfigLoader.BLOCKLIST);
        for (String id : new String[]{"cobblestone_wall", "iron_bars", "copper_grate", "pointed_dripstone", "anvil"}) {
            System.out.println("default state: " + block(id).method_9564());
        }

        // world is reused: the next placement overwrites POS, so the anvil is tried against
        // field_10382 rather than field_10164.
        class_1937 world = new class_1937(false);
        world.method_8652(POS, class_2246.field_10164.method_9564(), 3);
        System.out.println("iron_bars placed into lava: " + block("iron_bars").method_9605(new class_1750(world, POS)));
        world.method_8652(POS, class_2246.field_10382.method_9564(), 3);
        System.out.println("anvil placed into water: " + block("anvil").method_9605(new class_1750(world, POS)));

        class_2680 wall = block("cobblestone_wall").method_9564();
        class_1937 walls = new class_1937(false);
        walls.method_8652(POS, wall, 3);
        // method_10311 stores its result in walls, which is why the following prints read the
        // state back with method_8320 instead of using wall.
        boolean filled = ((class_2402) wall.method_26204()).method_10311(walls, POS, wall, class_3612.field_15908.method_15785());
        System.out.println("lava flows into a wall: " + filled + ", " + walls.method_8320(POS) + ", ticks " + walls.ticks);
        // The state passed is the one already filled with LAVALOGGED, so this asks whether
        // field_15910 may join it; the tests expect false.
        System.out.println("then water: " + ((class_2402) wall.method_26204()).method_10310(null, walls, POS, walls.method_8320(POS), class_3612.field_15910));
        world = new class_1937(false);
        world.method_8652(POS, block("iron_bars").method_9564(), 3);
        // One player serves all three uses because withStack only swaps its hand, so the second
        // field_8187 use meets bars that are already filled and the field_8550 use then empties
        // them.
        class_1657 player = new class_1657(world, new class_2338(0, 64, -2), class_2350.SOUTH);
        System.out.println("lava bucket on iron bars: " + use(world, withStack(player, class_1802.field_8187)) + ", " + world.method_8320(POS) + ", sounds " + world.sounds);
        System.out.println("lava bucket again: " + use(world, withStack(player, class_1802.field_8187)));
        System.out.println("empty bucket on it: " + use(world, withStack(player, class_1802.field_8550)) + ", " + world.method_8320(POS) + ", sounds " + world.sounds);

        // With both properties set, the three drains show the order; the tests expect field_8705,
        // then field_8187, then field_8037 with the state left unchanged.
        class_2680 anvil = block("anvil").method_9564().method_11657(LavalogPropUtil.LAVALOGGED, true).method_11657(class_2741.field_12508, true);
        world = new class_1937(false);
        world.method_8652(POS, anvil, 3);
        for (int i = 0; i < 3; i++) {
            // Each drain is given the state now in world, which the previous drain changed, rather
            // than the full anvil state.
            class_1799 drained = ((class_2263) anvil.method_26204()).method_9700(null, world, POS, world.method_8320(POS));
            // The == test relies on method_9700 handing back the shared field_8037 instance once
            // nothing is left.
            System.out.println("anvil drained: " + (drained == class_1799.field_8037 ? "nothing" : drained.item()) + ", " + world.method_8320(POS) + ", sound " + ((class_2263) anvil.method_26204()).method_32351().get());
        }

        System.out.println("the wall reports fluid " + walls.method_8316(POS).method_15772() + "; light " + walls.method_8320(POS).method_26213());
        // Clearing first means the next print lists only ticks caused by placing stone above the
        // wall, not the one left by the earlier fill.
        walls.ticks.clear();
        walls.method_8652(POS.method_10093(class_2350.UP), block("stone").method_9564(), 3);
        System.out.println("stone placed on it: ticks " + walls.ticks);

        world = new class_1937(false);
        world.method_8652(POS.method_10093(class_2350.DOWN), block("stone").method_9564(), 3);
        world.method_8652(POS, class_2246.field_10164.method_9564(), 3);
        class_2338 above = POS.method_10093(class_2350.UP);
        world.method_8652(above, block("anvil").method_9564().method_11657(LavalogPropUtil.LAVALOGGED, true), 3);
        class_1540 falling = class_1540.method_40005(world, above, world.method_8320(above));
        System.out.println("anvil falls, leaving " + world.method_8320(above));
        // No tick limit: the loop ends only when falling leaves world.entities, unlike
        // LavaloggingTest.fall, which stops after 10 ticks.
        while (world.entities.contains(falling)) {
            falling.method_5773();
        }
        System.out.println("anvil lands in lava: " + world.method_8320(POS));
    }

    /**
     * Parses the id with method_12829 and looks it up in field_41175; orElseThrow turns an empty
     * lookup into NoSuchElementException.
     */
    public static class_2248 block(String id) {
        return class_7923.field_41175.method_17966(class_2960.method_12829(id)).orElseThrow();
    }

    /**
     * Returns the same player so the call can sit inside use; the previous hand stack is replaced.
     */
    static class_1657 withStack(class_1657 player, class_1792 item) {
        player.method_6122(class_1268.field_5808, new class_1799(item));
        return player;
    }

    /**
     * The item is read before method_7836, so the printed line shows the item used, the result,
     * then what the hand holds afterwards.
     */
    static String use(class_1937 world, class_1657 player) {
        class_1755 bucket = (class_1755) player.method_5998(class_1268.field_5808).item();
        return bucket + " -> " + bucket.method_7836(world, player, class_1268.field_5808) + ", hand " + player.method_5998(class_1268.field_5808).item();
    }
}
