// Stand-in for Minecraft's pointed dripstone block (stubs/): waterloggable, and placed only under or
// over a block that is not air.
package net.minecraft;

public class class_5689 extends class_2248 implements class_3737 {
    public class_5689(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(class_2741.field_12508, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12508);
    }

    /**
     * Any block other than air above or below counts as support, where the game needs a sturdy
     * face or dripstone and waterlogs the block when it is placed in water.
     */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_1937 world = ctx.method_8045();
        boolean unsupported = world.method_8320(ctx.method_8037().method_10093(class_2350.UP)).method_26204() == class_2246.field_10124
                && world.method_8320(ctx.method_8037().method_10093(class_2350.DOWN)).method_26204() == class_2246.field_10124;
        return unsupported ? null : super.method_9605(ctx);
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        return super.method_9545(state);
    }
}
