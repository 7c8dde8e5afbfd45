/*
 * Gives the targeted block class a LAVALOGGED flag, following the same pattern as the other block
 * mixins: add the property, reset the default state to false, set it on placement and pass
 * lavalogged positions to tickAccess on neighbor updates. It also overrides the block's
 * fluid-state query, so a state reports field_15908 when lavalogged and field_15910 when
 * field_12508 is set. Placement relies on BLOCKLIST, and the fluid override relies on the flags
 * that placement and fluid filling write.
 */
package net.elromex.lavalogging.mixin;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2263;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2402;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5689;
import net.minecraft.class_5819;
import net.elromex.lavalogging.util.LavalogConfigLoader;
import net.elromex.lavalogging.util.LavalogPropUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_5689.class)
public abstract class PointedDripstoneBlockMixin implements class_2402, class_2263 {

    @Inject(method = "method_9515", at = @At("TAIL"))
    private void addLavaloggedProperty(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo ci) {
        builder.method_11667(LavalogPropUtil.LAVALOGGED);
    }

    @Inject(method = "<init>", at = @At("TAIL"))
    private void injectDefaultState(class_4970.class_2251 properties, CallbackInfo ci) {
        // Casting through Object lets the mixin treat itself as the class_2248 it is merged into.
        class_2248 self = (class_2248)(Object)this;

        ((BlockInvoker)self).invokeRegisterDefaultState(self.method_9564().method_11657(LavalogPropUtil.LAVALOGGED, false));

    }

    @Inject(method = "method_9605", at = @At("TAIL"), cancellable = true)
    private void injectLavaPlacement(class_1750 ctx, CallbackInfoReturnable<class_2680> cir) {

        class_2680 state = cir.getReturnValue();
        // A null result from the original placement method is returned untouched, before any
        // property lookup on it.
        if (state == null) return;

        class_3610 fluidState = ctx.method_8045().method_8316(ctx.method_8037());

        // Only a listed block placed into field_15908 becomes lavalogged. Every other case, such
        // as open air or field_15910, writes false.
        if (fluidState.method_15772() == class_3612.field_15908 && state.method_28498(LavalogPropUtil.LAVALOGGED) && LavalogConfigLoader.BLOCKLIST.contains(state.method_26204())) {
            cir.setReturnValue(state.method_47968(LavalogPropUtil.LAVALOGGED, true));
        } else {
            cir.setReturnValue(state.method_47968(LavalogPropUtil.LAVALOGGED, false));
        }

    }

    @Inject(method = "method_9559", at = @At("RETURN"))
    private void lavalogNeighbor(class_2680 state, class_4538 reader, class_10225 tickAccess, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random, CallbackInfoReturnable<class_2680> cir) {
        // Reads the state passed in, and only a present, true LAVALOGGED flag hands pos and
        // field_15908 to tickAccess.
        if (state.method_28498(LavalogPropUtil.LAVALOGGED) && state.method_11654(LavalogPropUtil.LAVALOGGED)) {
            tickAccess.method_64312(pos, class_3612.field_15908, class_3612.field_15908.method_15789(reader));
        }

    }

    @Inject(method = "method_9545", at = @At("RETURN"), cancellable = true)
    private void fixFluidGetting(class_2680 state, CallbackInfoReturnable<class_3610> cir) {
        // LAVALOGGED takes priority: a state with both flags set reports field_15908. field_12508
        // yields field_15910 only when LAVALOGGED is absent or false, and with neither flag the
        // original result stands.
        if (state.method_28498(LavalogPropUtil.LAVALOGGED) && state.method_11654(LavalogPropUtil.LAVALOGGED)) {
            cir.setReturnValue(class_3612.field_15908.method_15729(true));
        } else if (state.method_28498(class_2741.field_12508) && state.method_11654(class_2741.field_12508)) {
            cir.setReturnValue(class_3612.field_15910.method_15729(true));
        }
    }

}
