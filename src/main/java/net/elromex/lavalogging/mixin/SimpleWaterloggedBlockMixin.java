/*
 * Intercepts the fluid-acceptance checks of the waterloggable interface for four block classes so
 * they can hold field_15908 as well as field_15910. The first hook decides whether a fluid may
 * enter a state. The second performs the entry by writing LAVALOGGED or field_12508 and passing
 * the fluid to the world. The two flags are kept exclusive, because a fluid enters only when
 * neither flag is set.
 */
package net.elromex.lavalogging.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2310;
import net.minecraft.class_2338;
import net.minecraft.class_2544;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_3737;
import net.minecraft.class_5689;
import net.minecraft.class_9009;
import net.elromex.lavalogging.util.LavalogConfigLoader;
import net.elromex.lavalogging.util.LavalogPropUtil;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3737.class)
public interface SimpleWaterloggedBlockMixin {

    /**
     * Runs at HEAD and overrides the answer only in the two listed cases; everything else reaches
     * the original method.
     */
    @Inject(method = "method_10310", at = @At(value = "HEAD"), cancellable = true)
    private void fixCanPlaceLiquid(@Nullable class_1309 player, class_1922 getter, class_2338 pos, class_2680 state, class_3611 fluid, CallbackInfoReturnable<Boolean> cir) {

        class_2248 block = state.method_26204();

        // States of any block outside these four classes are ignored entirely.
        if (block instanceof class_2544 || block instanceof class_2310 || block instanceof class_9009 || block instanceof class_5689) {

            // Example: a listed block with both flags false, offered field_15908, returns true.
            // The same block already holding field_12508 falls through to the original method.
            if (fluid == class_3612.field_15908 && state.method_28498(LavalogPropUtil.LAVALOGGED) && LavalogConfigLoader.BLOCKLIST.contains(state.method_26204()) && !state.method_11654(LavalogPropUtil.LAVALOGGED) && !state.method_11654(class_2741.field_12508)) {

                cir.setReturnValue(true);
            }

            // A lavalogged state refuses field_15910, whether or not the block is listed.
            if (fluid == class_3612.field_15910 && state.method_28498(LavalogPropUtil.LAVALOGGED) && state.method_11654(LavalogPropUtil.LAVALOGGED)) {
                cir.setReturnValue(false);
            }

        }
    }

    @Inject(method = "method_10311", at = @At(value = "HEAD"), cancellable = true)
    private void fixPlaceLiquid(class_1936 world, class_2338 pos, class_2680 state, class_3610 fluidState, CallbackInfoReturnable<Boolean> cir) {

        class_2248 block = state.method_26204();

        if (block instanceof class_2544 || block instanceof class_2310 || block instanceof class_9009 || block instanceof class_5689) {

            // States without LAVALOGGED skip every branch here and reach the original method.
            if (state.method_28498(LavalogPropUtil.LAVALOGGED)) {

                if (fluidState.method_15772() == class_3612.field_15908 && LavalogConfigLoader.BLOCKLIST.contains(state.method_26204()) && !state.method_11654(LavalogPropUtil.LAVALOGGED) && !state.method_11654(class_2741.field_12508)) {

                    // The state write and fluid hand-off happen only when world.method_8608() is
                    // false, yet true is returned either way, so both sides report success.
                    if (!world.method_8608()) {

                        world.method_8652(pos, state.method_11657(LavalogPropUtil.LAVALOGGED, true), 3);
                        world.method_64312(pos, class_3612.field_15908, class_3612.field_15908.method_15789(world));

                    }

                    cir.setReturnValue(true);
                    return;

                }

                // This branch does not consult BLOCKLIST, so any of the four block kinds with
                // LAVALOGGED accepts field_15910 when neither flag is set.
                if (fluidState.method_15772() == class_3612.field_15910 && !state.method_11654(LavalogPropUtil.LAVALOGGED) && !state.method_11654(class_2741.field_12508)) {

                    if (!world.method_8608()) {

                        world.method_8652(pos, state.method_11657(class_2741.field_12508, true), 3);
                        world.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));

                    }

                    cir.setReturnValue(true);
                    return;

                }

                // Reached for any other fluid, an unlisted block offered field_15908, or a state
                // with a flag already set. In each case the result is false and the original
                // method is not called.
                cir.setReturnValue(false);

            }

        }
    }

}
