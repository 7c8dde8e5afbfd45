/*
 * Adds a LAVALOGGED boolean block-state property to class_2544 and keeps it consistent through
 * placement, neighbour updates and fluid queries. The property is appended to the state builder
 * first; then, right after the constructor's own method_9590 call, the default state is registered
 * again with the property set to false. Placement sets it true only when the fluid at the target
 * position is class_3612.field_15908 and the block is in LavalogConfigLoader.BLOCKLIST. The
 * neighbour-update and fluid-state hooks both read the property back to schedule field_15908 ticks
 * and to report the contained fluid.
 */
package net.elromex.lavalogging.mixin;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2263;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2402;
import net.minecraft.class_2544;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.elromex.lavalogging.util.LavalogConfigLoader;
import net.elromex.lavalogging.util.LavalogPropUtil;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2544.class)
public abstract class WallBlockMixin implements class_2402, class_2263 {
  @Inject(
  method = "method_9515",
  at = @At("TAIL")
  )
  private void addLavaloggedProperty(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo ci) {
    // Without this, states of this block lack LAVALOGGED, so every method_28498 check below is
    // false and the hooks fall back to the original behaviour.
    builder.method_11667(LavalogPropUtil.LAVALOGGED);
  }

  // Re-registers the default state right after the wall's own one, adding LAVALOGGED=false
  @Inject(
  method = "<init>",
  at = @At(
  value = "INVOKE",
  target = "Lnet/minecraft/class_2544;method_9590(Lnet/minecraft/class_2680;)V",
  opcode = Opcodes.INVOKEVIRTUAL,
  shift = At.Shift.AFTER
  )
  )
  private void injectDefaultState(class_4970.class_2251 properties, CallbackInfo ci) {
    // The mixin class is not typed as class_2248, so the cast has to go through Object before the
    // default state can be read and re-registered.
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
    // At TAIL the target has already computed its state; every path below replaces it, so
    // LAVALOGGED is always set explicitly, never left at the default.
    class_2680 state = cir.getReturnValue();
    class_3610 fluidState = ctx.method_8045().method_8316(ctx.method_8037());
    // All three must hold. For example, a block not in BLOCKLIST placed into field_15908 fluid
    // still ends with LAVALOGGED false.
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
    // This reads the incoming state argument, not the state the target returns, and runs on every
    // return path.
    if (state.method_28498(LavalogPropUtil.LAVALOGGED) && state.method_11654(LavalogPropUtil.LAVALOGGED)) {
      // The delay passed is whatever field_15908.method_15789 gives for this reader.
      tickAccess.method_64312(pos, class_3612.field_15908, class_3612.field_15908.method_15789(reader));
    }
  }

  @Inject(
    method = "method_9545",
    at = @At("RETURN"),
    cancellable = true
  )
  private void fixFluidGetting(class_2680 state, CallbackInfoReturnable<class_3610> cir) {
    // LAVALOGGED is checked first, so a state with both it and field_12508 true reports
    // field_15908. If neither is true, the original return value stands.
    if (state.method_28498(LavalogPropUtil.LAVALOGGED) && state.method_11654(LavalogPropUtil.LAVALOGGED)) {
      cir.setReturnValue(class_3612.field_15908.method_15729(true));
    } else if (state.method_28498(class_2741.field_12508) && state.method_11654(class_2741.field_12508)) {
      cir.setReturnValue(class_3612.field_15910.method_15729(true));
    }
  }
}
