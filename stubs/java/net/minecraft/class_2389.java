// Stand-in for Minecraft's iron bars and pane block (stubs/).
package net.minecraft;

public class class_2389 extends class_2310 {
    public class_2389(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return super.method_9605(ctx);
    }

    /**
     * Returns the state as it is, where the game's pane updates its connections and schedules a
     * water tick when waterlogged.
     */
    @Override
    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }
}
