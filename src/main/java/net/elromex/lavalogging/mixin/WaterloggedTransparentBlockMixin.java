/*
 * Gives class_9009 the same LAVALOGGED property and hooks as the wall mixin: the property is added
 * to the state builder, and placement sets it true only for field_15908 fluid and blocks in
 * BLOCKLIST. A neighbour update on a lavalogged state schedules a field_15908 tick, and the
 * fluid-state query reports field_15908 or field_15910 from the two flags. The difference is that
 * the default state is re-registered at constructor TAIL, after everything the constructor sets.
 */
package net.elromex.lavalogging.mixin;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_9009;
import net.elromex.lavalogging.util.LavalogConfigLoader;
import net.elromex.lavalogging.util.LavalogPropUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_9009.class)
public abstract class WaterloggedTransparentBlockMixin {
  @Inject(
    method = "method_9515",
    at = @At("TAIL")
  )
  private void addLavaloggedProperty(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo ci) {
    // The LAVALOGGED property has to exist in the state definition; otherwise the method_11657 and
    // method_47968 calls below have no property to set.
    builder.method_11667(LavalogPropUtil.LAVALOGGED);
  }

  // Re-registers the default state with LAVALOGGED=false once construction is done
  @Inject(
    method = "<init>",
    at = @At("TAIL")
  )
  private void injectDefaultState(class_4970.class_2251 properties, CallbackInfo ci) {
    // Only the default state is changed here; the existing properties keep their values and
    // LAVALOGGED is set to false.
    class_2248 self = (class_2248)(Object)this;
    ((BlockInvoker) self).invokeRegisterDefaultState(
      self.method_9564().method_11657(LavalogPropUtil.LAVALOGGED, false)
    );
  }

  @Inject(
    method = "method_9605",
    at = @At("TAIL"),
    cancellable = true
  )
  private void injectLavaPlacement(class_1750 ctx, CallbackInfoReturnable<class_2680> cir) {
    // This is the state the original placement logic produced. The branches below overwrite it in
    // every case.
    class_2680 state = cir.getReturnValue();
    class_3610 fluidState = ctx.method_8045().method_8316(ctx.method_8037());
    // Only the fluid already at the clicked position counts, read through ctx.method_8045 at
    // ctx.method_8037. Water or no fluid there gives false.
    if (fluidState.method_15772() == class_3612.field_15908 && state.method_28498(LavalogPropUtil.LAVALOGGED) && LavalogConfigLoader.BLOCKLIST.contains(state.method_26204())) {
      cir.setReturnValue(state.method_47968(LavalogPropUtil.LAVALOGGED, true));
    }else {
      cir.setReturnValue(state.method_47968(LavalogPropUtil.LAVALOGGED, false));
    }
  }

  // Keeps the contained lava flowing when a neighbour changes
  @Inject(
  method = "method_9559",
  at = @At("RETURN")
  )
  private void lavalogNeighbor(class_2680 state, class_4538 reader, class_10225 tickAccess, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random, CallbackInfoReturnable<class_2680> cir) {
    // Checking method_28498 first keeps states without the property from failing on method_11654.
    if (state.method_28498(LavalogPropUtil.LAVALOGGED) && state.method_11654(LavalogPropUtil.LAVALOGGED)) {
      // The tick is scheduled at the block's own pos, not at neighborPos, because the contained
      // fluid lives in this block.
      tickAccess.method_64312(pos, class_3612.field_15908, class_3612.field_15908.method_15789(reader));
    }
  }

  @Inject(
    method = "method_9545",
    at = @At("RETURN"),
    cancellable = true
  )
  private void fixFluidGetting(class_2680 state, CallbackInfoReturnable<class_3610> cir) {
    // With neither flag true, the value computed by the target method is returned unchanged.
    if (state.method_28498(LavalogPropUtil.LAVALOGGED) && state.method_11654(LavalogPropUtil.LAVALOGGED)) {
      cir.setReturnValue(class_3612.field_15908.method_15729(true));
    } else if (state.method_28498(class_2741.field_12508) && state.method_11654(class_2741.field_12508)) {
      cir.setReturnValue(class_3612.field_15910.method_15729(true));
    }
  }
}
