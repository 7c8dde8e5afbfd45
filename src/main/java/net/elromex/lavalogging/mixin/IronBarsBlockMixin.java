/*
 * Adds a LAVALOGGED flag to the block class targeted here and keeps it in step with the fluid
 * around the block. The state-builder hook adds the property, and the constructor hook then
 * re-registers the default state with it set to false, so it depends on the builder hook having
 * added it. Placement sets the flag from the fluid at the clicked position and from BLOCKLIST. The
 * neighbor-update hook passes lavalogged positions to tickAccess along with field_15908.
 */
package net.elromex.lavalogging.mixin;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2263;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2389;
import net.minecraft.class_2402;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.elromex.lavalogging.util.LavalogConfigLoader;
import net.elromex.lavalogging.util.LavalogPropUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2389.class)
public abstract class IronBarsBlockMixin implements class_2402, class_2263 {

    @Inject(method = "method_9515", at = @At("TAIL"))
    private void addLavaloggedProperty(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo ci) {
        builder.method_11667(LavalogPropUtil.LAVALOGGED);
    }

    @Inject(method = "<init>", at = @At("TAIL"))
    private void injectDefaultState(class_4970.class_2251 properties, CallbackInfo ci) {
        // The cast goes through Object because the mixin class is not a class_2248 at compile
        // time; at runtime this is the target block.
        class_2248 self = (class_2248)(Object)this;

        ((BlockInvoker)self).invokeRegisterDefaultState(self.method_9564().method_11657(LavalogPropUtil.LAVALOGGED, false));

    }

    /**
     * Runs after the original method_9605 has built its state, and setReturnValue on this
     * cancellable callback replaces that result.
     */
    @Inject(method = "method_9605", at = @At("TAIL"), cancellable = true)
    private void injectLavaPlacement(class_1750 ctx, CallbackInfoReturnable<class_2680> cir) {

        class_2680 state = cir.getReturnValue();

        // The flag comes from the fluid already at the context position. A listed block placed
        // into field_15908 gets LAVALOGGED true. Any other fluid, an unlisted block or a state
        // without the property forces it to false.
        class_3610 fluidState = ctx.method_8045().method_8316(ctx.method_8037());

        if (fluidState.method_15772() == class_3612.field_15908 && state.method_28498(LavalogPropUtil.LAVALOGGED) && LavalogConfigLoader.BLOCKLIST.contains(state.method_26204())) {
            cir.setReturnValue(state.method_47968(LavalogPropUtil.LAVALOGGED, true));
        } else {
            cir.setReturnValue(state.method_47968(LavalogPropUtil.LAVALOGGED, false));
        }

    }

    @Inject(method = "method_9559", at = @At("RETURN"))
    private void lavalogNeighbor(class_2680 state, class_4538 reader, class_10225 tickAccess, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random, CallbackInfoReturnable<class_2680> cir) {
        // Checks the incoming state rather than the returned one, and acts only when LAVALOGGED is
        // present and true; the returned state is left as the original produced it.
        if (state.method_28498(LavalogPropUtil.LAVALOGGED) && state.method_11654(LavalogPropUtil.LAVALOGGED)) {
            tickAccess.method_64312(pos, class_3612.field_15908, class_3612.field_15908.method_15789(reader));
        }

    }

}
