/*
 * Exposes class_2248.method_9590 as invokeRegisterDefaultState; AnvilBlockMixin casts itself to
 * this interface to reset its default state.
 */
package net.elromex.lavalogging.mixin;

import net.minecraft.class_2248;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_2248.class)
public interface BlockInvoker {
    @Invoker("method_9590")
    void invokeRegisterDefaultState(class_2680 state);
}
