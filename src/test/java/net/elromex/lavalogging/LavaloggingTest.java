/*
 * Asserts each lavalogging behaviour on class_1937 worlds: default properties, method_9605
 * placement, method_10311 and method_10310 fills with their ticks, class_1755 use with full and
 * empty items, method_9700 drains, reported fluid and light, neighbour ticks and falling anvils.
 * Most checks place a state at POS, act on it, then read method_8320(POS), world.ticks or
 * world.sounds, comparing those lists exactly. unlisted takes one block out of the shared static
 * BLOCKLIST for a single check and puts it back. The launch test runs the whole launcher with this
 * class as the game part, whose main is empty.
 */
package net.elromex.lavalogging;

import static net.elromex.lavalogging.Example.POS;
import static net.elromex.lavalogging.Example.block;
import static net.elromex.lavalogging.util.LavalogPropUtil.LAVALOGGED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.elromex.lavalogging.util.LavalogConfigLoader;
import net.fabricmc.loader.Launcher;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

/**
 * Each job of the mod through the mixins as the launcher applies them, on the stand-in world.
 */
public class LavaloggingTest {
    /**
     * All five ids appear in LavalogConfigLoader.DEFAULTS, so with the default config each is in
     * BLOCKLIST; the chipped and damaged anvils are listed too but are not exercised here.
     */
    static final String[] HOLDERS = {"cobblestone_wall", "iron_bars", "copper_grate", "pointed_dripstone", "anvil"};
    /**
     * The single entry a field_15908 fill or neighbour update at POS must leave in world.ticks;
     * the assertions rely on Tick comparing equal by its three values.
     */
    static final class_1937.Tick LAVA_TICK = new class_1937.Tick(POS, class_3612.field_15908, 30);
    /**
     * JUnit makes a new instance per test method by default, so each test starts with an empty
     * world; loops that need a clean world per id build a local one.
     */
    final class_1937 world = new class_1937(false);

    /**
     * Left empty: the launch test passes this class as the game part, so only the launcher's own
     * output is checked.
     */
    public static void main(String[] args) {
    }

    @Test
    void startAppliesEveryMixinAndRunsTheClientEntrypoint() throws Throwable {
        // System.out is swapped for a buffer around the launch and restored in finally, so a
        // failing launch does not leave later output captured.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            Launcher.main(new String[]{LavaloggingTest.class.getName()});
        } finally {
            System.setOut(out);
        }
        // The launcher prints one line per client entrypoint and per mixin config; "15 of 15"
        // needs the count it adds up to equal the size of the config's mixins array.
        assertTrue(printed.toString().contains("client entrypoint ran: net.elromex.lavalogging.LavaloggingClient"));
        assertTrue(printed.toString().contains("lavalogging.mixins.json applied: 15 of 15 mixins"));
    }

    @Test
    void holdersCarryLavaloggedFalseAndAnvilsWaterloggedFalse() {
        for (String id : HOLDERS) {
            // Adding LAVALOGGED must leave the default at false; the id message names the holder
            // that failed.
            assertFalse(block(id).method_9564().method_11654(LAVALOGGED), id);
        }
        // Only the anvil is checked for field_12508 at its default.
        assertFalse(block("anvil").method_9564().method_11654(class_2741.field_12508));
    }

    @Test
    void placedIntoLavaOnlyListedBlocksComeOutLavaloggedAndAnAnvilIntoWaterWaterlogged() {
        world.method_8652(POS, class_2246.field_10164.method_9564(), 3);
        // With nothing below POS the test expects pointed_dripstone to give null, so stone is
        // placed below before the holders are tried.
        assertNull(block("pointed_dripstone").method_9605(new class_1750(world, POS)));
        world.method_8652(POS.method_10093(class_2350.DOWN), block("stone").method_9564(), 3);
        for (String id : HOLDERS) {
            // While listed, each holder placed into field_10164 with stone below must come out
            // with LAVALOGGED true.
            assertTrue(block(id).method_9605(new class_1750(world, POS)).method_11654(LAVALOGGED), id);
        }
        // Taking iron_bars out of BLOCKLIST must turn the same placement into LAVALOGGED false.
        unlisted("iron_bars", () -> assertFalse(block("iron_bars").method_9605(new class_1750(world, POS)).method_11654(LAVALOGGED)));
        // Replacing field_10164 with field_10382 checks that the anvil then takes field_12508 and
        // not LAVALOGGED.
        world.method_8652(POS, class_2246.field_10382.method_9564(), 3);
        class_2680 anvil = block("anvil").method_9605(new class_1750(world, POS));
        assertTrue(anvil.method_11654(class_2741.field_12508));
        assertFalse(anvil.method_11654(LAVALOGGED));
    }

    @Test
    void lavaFillsAnEmptyListedBlockAndSchedulesALavaTick() {
        // Each id gets its own world, so world.ticks holds only that fill's tick and must equal
        // exactly one LAVA_TICK.
        for (String id : HOLDERS) {
            class_1937 world = new class_1937(false);
            class_2680 state = block(id).method_9564();
            assertTrue(fluidFill(world, state, class_3612.field_15908), id);
            assertTrue(world.method_8320(POS).method_11654(LAVALOGGED), id);
            assertEquals(List.of(LAVA_TICK), world.ticks, id);
        }
    }

    @Test
    void fillRefusesWaterIntoLavaASecondFluidAndUnlistedBlocksAndChangesNothingOnTheClient() {
        // For each holder, field_15910 is refused by a LAVALOGGED state and field_15908 by a
        // field_12508 state, through both method_10310 and method_10311, and an unlisted default
        // refuses field_15908; fluidFill resets POS each time, so the shared world carries nothing
        // over.
        for (String id : HOLDERS) {
            class_2680 lavalogged = block(id).method_9564().method_11657(LAVALOGGED, true);
            class_2680 waterlogged = block(id).method_9564().method_11657(class_2741.field_12508, true);
            assertFalse(((class_2402) lavalogged.method_26204()).method_10310(null, world, POS, lavalogged, class_3612.field_15910), id);
            assertFalse(fluidFill(world, lavalogged, class_3612.field_15910), id);
            assertFalse(((class_2402) waterlogged.method_26204()).method_10310(null, world, POS, waterlogged, class_3612.field_15908), id);
            assertFalse(fluidFill(world, waterlogged, class_3612.field_15908), id);
            unlisted(id, () -> assertFalse(fluidFill(world, block(id).method_9564(), class_3612.field_15908)));
        }
        // A world built with true: method_10311 still returns true, but the block is left without
        // LAVALOGGED and no tick is recorded.
        class_1937 client = new class_1937(true);
        assertTrue(fluidFill(client, block("iron_bars").method_9564(), class_3612.field_15908));
        assertTrue(fluidFill(client, block("anvil").method_9564(), class_3612.field_15908));
        assertFalse(client.method_8320(POS).method_11654(LAVALOGGED));
        assertEquals(List.of(), client.ticks);
    }

    @Test
    void anvilTakesWaterAndSchedulesAWaterTick() {
        // Only the anvil is checked with field_15910: it must end with field_12508 and the single
        // tick Tick(POS, field_15910, 5).
        assertTrue(fluidFill(world, block("anvil").method_9564(), class_3612.field_15910));
        assertTrue(world.method_8320(POS).method_11654(class_2741.field_12508));
        assertEquals(List.of(new class_1937.Tick(POS, class_3612.field_15910, 5)), world.ticks);
    }

    @Test
    void lavaBucketLavalogsTheTargetAndLeavesAnEmptyBucket() {
        world.method_8652(POS, block("iron_bars").method_9564(), 3);
        class_1657 player = player(class_1802.field_8187);
        // The first use must return field_5812, set LAVALOGGED, swap the hand to field_8550 and
        // record exactly one BUCKET_EMPTY.
        assertEquals(class_1269.field_5812, use(player));
        assertTrue(world.method_8320(POS).method_11654(LAVALOGGED));
        assertEquals(class_1802.field_8550, player.method_5998(class_1268.field_5808).item());
        assertEquals(List.of(class_3417.BUCKET_EMPTY), world.sounds);
        // A fresh player with field_8187 meets bars already LAVALOGGED and must get field_5814;
        // field_8705 on those bars gives field_5814 too.
        player = player(class_1802.field_8187);
        assertEquals(class_1269.field_5814, use(player));
        player = player(class_1802.field_8705);
        assertEquals(class_1269.field_5814, use(player));
    }

    @Test
    void lavaBucketGoesToTheFaceSideWhenSneakingOrWhenTheTargetCannotTakeLavaAndIsKeptInCreative() {
        // faceSide is POS moved NORTH, and the player is put there facing SOUTH.
        class_2338 faceSide = POS.method_10093(class_2350.NORTH);
        world.method_8652(POS, block("cobblestone_wall").method_9564(), 3);
        world.method_8652(faceSide, block("copper_grate").method_9564(), 3);
        class_1657 player = new class_1657(world, faceSide, class_2350.SOUTH);
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8187));
        // With sneaking the fill must land at faceSide, although the wall at POS is listed;
        // field_7477 set to true keeps field_8187 in the hand.
        player.sneaking = true;
        player.method_31549().field_7477 = true;
        assertEquals(class_1269.field_5812, use(player));
        assertTrue(world.method_8320(faceSide).method_11654(LAVALOGGED));
        assertFalse(world.method_8320(POS).method_11654(LAVALOGGED));
        assertEquals(class_1802.field_8187, player.method_5998(class_1268.field_5808).item());

        // Stone at POS is not listed, so even without sneaking the fill must go to faceSide, which
        // now holds pointed_dripstone.
        world.method_8652(POS, block("stone").method_9564(), 3);
        world.method_8652(faceSide, block("pointed_dripstone").method_9564(), 3);
        player.sneaking = false;
        assertEquals(class_1269.field_5812, use(player));
        assertTrue(world.method_8320(faceSide).method_11654(LAVALOGGED));
    }

    @Test
    void emptyBucketDrainsLavaAndOtherUsesReachTheGame() {
        world.method_8652(POS, block("iron_bars").method_9564().method_11657(LAVALOGGED, true), 3);
        class_1657 player = player(class_1802.field_8550);
        // Draining must return field_5812, clear LAVALOGGED, turn the hand into field_8187 and
        // record field_15202.
        assertEquals(class_1269.field_5812, use(player));
        assertFalse(world.method_8320(POS).method_11654(LAVALOGGED));
        assertEquals(class_1802.field_8187, player.method_5998(class_1268.field_5808).item());
        assertEquals(List.of(class_3417.field_15202), world.sounds);
        // With a stack of 3 empties, one is used: the hand keeps 2 and the filled item must land
        // in inventory slot 0.
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8550, 3));
        world.method_8652(POS, block("iron_bars").method_9564().method_11657(LAVALOGGED, true), 3);
        assertEquals(class_1269.field_5812, use(player));
        assertEquals(2, player.method_5998(class_1268.field_5808).method_7947());
        assertEquals(class_1802.field_8187, player.inventory.get(0).item());
        // The bars are empty by now, so a field_8550 use must give field_5811, and so must
        // field_8705.
        assertEquals(class_1269.field_5811, use(player(class_1802.field_8550)));
        assertEquals(class_1269.field_5811, use(player(class_1802.field_8705)));
    }

    @Test
    void anvilDrainsWaterThenLavaThenNothing() {
        class_2263 anvil = (class_2263) block("anvil");
        world.method_8652(POS, block("anvil").method_9564().method_11657(LAVALOGGED, true).method_11657(class_2741.field_12508, true), 3);
        // The first drain yields field_8705 and the second field_8187; each drain reads the state
        // the previous one left.
        assertEquals(class_1802.field_8705, anvil.method_9700(null, world, POS, world.method_8320(POS)).item());
        assertEquals(class_1802.field_8187, anvil.method_9700(null, world, POS, world.method_8320(POS)).item());
        class_2680 drained = world.method_8320(POS);
        // With both properties cleared, the third drain gives field_8037 and must leave the very
        // same state object in world.
        assertEquals(class_1799.field_8037, anvil.method_9700(null, world, POS, drained));
        assertTrue(drained == world.method_8320(POS) && !drained.method_11654(LAVALOGGED) && !drained.method_11654(class_2741.field_12508));
        // method_32351 is read after the drains; the test expects field_15126 from it.
        assertEquals(class_3417.field_15126, anvil.method_32351().get());
    }

    @Test
    void lavaloggedStatesReportLavaWaterloggedWaterAndLavaWins() {
        // oak_fence is not in HOLDERS; the third check runs only for states that have LAVALOGGED.
        for (String id : new String[]{"cobblestone_wall", "iron_bars", "copper_grate", "pointed_dripstone", "anvil", "oak_fence"}) {
            class_2680 state = block(id).method_9564();
            assertEquals(class_3612.field_15906, reported(state), id);
            assertEquals(class_3612.field_15910, reported(state.method_11657(class_2741.field_12508, true)), id);
            if (state.method_28498(LAVALOGGED)) {
                // With both properties true the reported fluid must be field_15908, so LAVALOGGED
                // takes precedence over field_12508.
                assertEquals(class_3612.field_15908, reported(state.method_11657(class_2741.field_12508, true).method_11657(LAVALOGGED, true)), id);
            }
        }
    }

    @Test
    void neighbourUpdateSchedulesTheHeldFluidAtTheBlock() {
        for (String id : HOLDERS) {
            class_1937 world = new class_1937(false);
            // After placing the filled block and then stone above it, world.ticks must hold
            // exactly one LAVA_TICK in total.
            world.method_8652(POS, block(id).method_9564().method_11657(LAVALOGGED, true), 3);
            world.method_8652(POS.method_10093(class_2350.UP), block("stone").method_9564(), 3);
            assertEquals(List.of(LAVA_TICK), world.ticks, id);
        }
        // This uses the test's world field, because the loop's worlds were local to it.
        world.method_8652(POS, block("anvil").method_9564().method_11657(class_2741.field_12508, true), 3);
        world.method_8652(POS.method_10093(class_2350.UP), block("stone").method_9564(), 3);
        assertEquals(List.of(new class_1937.Tick(POS, class_3612.field_15910, 5)), world.ticks);
    }

    @Test
    void lavaloggedStatesGiveLight15AndOthersTheirOwn() {
        // Light is 15 only with LAVALOGGED set, matching the value field_10164's own default state
        // gives.
        assertEquals(15, block("iron_bars").method_9564().method_11657(LAVALOGGED, true).method_26213());
        assertEquals(0, block("iron_bars").method_9564().method_26213());
        assertEquals(15, class_2246.field_10164.method_9564().method_26213());
    }

    @Test
    void fallingAnvilLeavesItsFluidBehindAndLandsLavaloggedInLava() {
        world.method_8652(POS.method_10093(class_2350.DOWN), block("stone").method_9564(), 3);
        world.method_8652(POS, class_2246.field_10164.method_9564(), 3);
        class_2338 above = POS.method_10093(class_2350.UP);
        // An anvil with field_12508 falls from above into field_10164 at POS; the test expects
        // field_10382 left where it started and the landed anvil LAVALOGGED without field_12508.
        fall(above, block("anvil").method_9564().method_11657(class_2741.field_12508, true));
        assertEquals(class_2246.field_10382, world.method_8320(above).method_26204());
        assertTrue(world.method_8320(POS).method_11654(LAVALOGGED));
        assertFalse(world.method_8320(POS).method_11654(class_2741.field_12508));

        // A LAVALOGGED anvil then falls from two above, onto the field_10382 now at above; its old
        // place must become field_10164, and above must not be LAVALOGGED.
        world.method_8652(above.method_10093(class_2350.UP), block("anvil").method_9564().method_11657(LAVALOGGED, true), 3);
        fall(above.method_10093(class_2350.UP), world.method_8320(above.method_10093(class_2350.UP)));
        assertEquals(class_2246.field_10164, world.method_8320(above.method_10093(class_2350.UP)).method_26204());
        assertFalse(world.method_8320(above).method_11654(LAVALOGGED));
    }

    void fall(class_2338 pos, class_2680 state) {
        world.method_8652(pos, state, 3);
        class_1540 falling = class_1540.method_40005(world, pos, state);
        // Capped at 10 ticks, so an anvil that never lands ends the helper instead of looping
        // forever.
        for (int tick = 0; tick < 10 && world.entities.contains(falling); tick++) {
            falling.method_5773();
        }
    }

    static void unlisted(String id, Runnable check) {
        // BLOCKLIST is one static set shared by all tests, so the block is added back in finally
        // even when check throws; otherwise every later test would see it unlisted.
        LavalogConfigLoader.BLOCKLIST.remove(block(id));
        try {
            check.run();
        } finally {
            LavalogConfigLoader.BLOCKLIST.add(block(id));
        }
    }

    static boolean fluidFill(class_1937 world, class_2680 state, class_3611 fluid) {
        // The state is placed first so that method_10311 acts on what world holds; callers read
        // the outcome back from world.
        world.method_8652(POS, state, 3);
        return ((class_2402) state.method_26204()).method_10311(world, POS, state, fluid.method_15785());
    }

    class_3611 reported(class_2680 state) {
        // Places the state, then returns the fluid type that the world reports at POS.
        world.method_8652(POS, state, 3);
        return world.method_8316(POS).method_15772();
    }

    class_1657 player(class_1792 item) {
        // Each call makes a new player on the shared world at (0, 64, -2) facing SOUTH, holding a
        // new stack of the given item.
        class_1657 player = new class_1657(world, new class_2338(0, 64, -2), class_2350.SOUTH);
        player.method_6122(class_1268.field_5808, new class_1799(item));
        return player;
    }

    class_1269 use(class_1657 player) {
        // Casts the held item to class_1755, so it is only called with items the tests expect to
        // be of that class.
        return ((class_1755) player.method_5998(class_1268.field_5808).item()).method_7836(world, player, class_1268.field_5808);
    }
}
