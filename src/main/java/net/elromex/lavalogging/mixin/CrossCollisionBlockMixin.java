/*
 * Adjusts the fluid state returned by class_2310.method_9545 for class_2354 and class_2389 blocks
 * that hold a fluid flag, matching AnvilBlockMixin.method_9545; other blocks and unflagged states
 * keep the original result.
 */
package net.elromex.lavalogging.mixin;

import net.minecraft.class_2248;
import net.minecraft.class_2310;
import net.minecraft.class_2354;
import net.minecraft.class_2389;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.elromex.lavalogging.util.LavalogPropUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2310.class)
public abstract class CrossCollisionBlockMixin {

    @Inject(method = "method_9545", at = @At("RETURN"), cancellable = true)
    private void fixFluidGetting(class_2680 state, CallbackInfoReturnable<class_3610> cir) {
        class_2248 block = state.method_26204();
        if (block instanceof class_2354 || block instanceof class_2389) {
            // LAVALOGGED wins when both flags are true because this branch returns first; the
            // result is field_15908.method_15729(true), or field_15910's for field_12508.
            if (state.method_28498(LavalogPropUtil.LAVALOGGED) && state.method_11654(LavalogPropUtil.LAVALOGGED)) {
                cir.setReturnValue(class_3612.field_15908.method_15729(true));
                return;
            }
            if (state.method_28498(class_2741.field_12508) && state.method_11654(class_2741.field_12508)) {
                cir.setReturnValue(class_3612.field_15910.method_15729(true));
            }
        }
    }
}
