/*
 * Changes how class_2199 blocks start and finish falling. When a falling entity is created, the
 * moving copy drops both fluid flags. The vacated position is then refilled with a block chosen
 * from the fluid the flagged state held. When the entity writes its state back, LAVALOGGED is set
 * again if the landing position holds field_15908.
 */
package net.elromex.lavalogging.mixin;

import net.minecraft.class_1540;
import net.minecraft.class_1937;
import net.minecraft.class_2199;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.elromex.lavalogging.util.LavalogPropUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1540.class)
public abstract class FallingBlockMixin {

    @Shadow
    private class_2680 field_7188;

    @Invoker("<init>")
    private static class_1540 constructorInvoker(class_1937 level, double x, double y, double z, class_2680 state) {
        throw new AssertionError();
    }

    /**
     * Replaces method_40005 outright for class_2199 states and returns without a value for others.
     * Example: a state with LAVALOGGED true yields a falling copy with both flags false, and pos
     * becomes class_2246.field_10164.method_9564().
     */
    @Inject(method = "method_40005", at = @At("HEAD"), cancellable = true)
    private static void preserveLiquid(class_1937 level, class_2338 pos, class_2680 state, CallbackInfoReturnable<class_1540> cir) {
        if (!(state.method_26204() instanceof class_2199)) return;

        class_2680 fallingState = state;
        if (state.method_28498(class_2741.field_12508)) {
            fallingState = fallingState.method_11657(class_2741.field_12508, false);
        }
        if (state.method_28498(LavalogPropUtil.LAVALOGGED)) {
            fallingState = fallingState.method_11657(LavalogPropUtil.LAVALOGGED, false);
        }
        // The 0.5 offsets centre the entity on x and z. The fluid is read before method_8652
        // overwrites pos, while the flagged state still reports what it held.
        class_1540 newFallingBlockEntity = constructorInvoker(level, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, fallingState);
        class_3610 fluid = level.method_8316(pos);
        class_2680 newState;
        if (fluid.method_39360(class_3612.field_15910)) {
            newState = class_2246.field_10382.method_9564();
        } else if (fluid.method_39360(class_3612.field_15908)) {
            newState = class_2246.field_10164.method_9564();
        } else {
            newState = class_2246.field_10124.method_9564();
        }
        // Writes the replacement, spawns the entity and returns it, cancelling the original
        // method.
        level.method_8652(pos, newState, 3);
        level.method_8649(newFallingBlockEntity);
        cir.setReturnValue(newFallingBlockEntity);
    }

    /**
     * Rewrites only the state argument (index 1) of method_5773's method_8652 call, so the fluid
     * at the entity position is read before that write replaces it. Only field_15908 is handled
     * here, and states that are not class_2199 pass through unchanged.
     */
    @ModifyArg(method = "method_5773", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1937;method_8652(Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;I)Z"), index = 1)
    private class_2680 lavalog$applyLavaLoggingOnLanding(class_2680 original) {
        class_1540 self = (class_1540) (Object) this;
        class_1937 level = self.method_73183();
        class_2338 pos = self.method_24515();

        if (!(original.method_26204() instanceof class_2199)) return original;

        class_3610 fluid = level.method_8316(pos);
        if (fluid.method_15772() == class_3612.field_15908 && original.method_28498(LavalogPropUtil.LAVALOGGED)) {
            return original.method_11657(LavalogPropUtil.LAVALOGGED, true);
        }
        return original;
    }
}
