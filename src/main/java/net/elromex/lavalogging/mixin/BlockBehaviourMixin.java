/*
 * Forces method_26213 on class_4970.class_4971 states to return 15 for any state whose LAVALOGGED
 * flag is true; other states fall through to the original method.
 */
package net.elromex.lavalogging.mixin;

import net.minecraft.class_2680;
import net.minecraft.class_4970;
import net.elromex.lavalogging.util.LavalogPropUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4970.class_4971.class)
public abstract class BlockBehaviourMixin {

    @Shadow
    private int field_23167;

    /**
     * Injected at HEAD and cancelled by setReturnValue, so the original body is skipped;
     * method_28498 guards method_11654 for states without the property.
     */
    @Inject(method = "method_26213", at = @At("HEAD"), cancellable = true)
    private void fixLightLevel(CallbackInfoReturnable<Integer> cir) {
        class_2680 state = (class_2680) (Object) this;
        if (state.method_28498(LavalogPropUtil.LAVALOGGED) && state.method_11654(LavalogPropUtil.LAVALOGGED)) {
            cir.setReturnValue(15);
        }
    }
}
