/*
 * Invoker mixin on class_2248 exposing its method_9590 as invokeRegisterDefaultState, which takes
 * the new default class_2680.
 */
package net.elromex.lavalogging.mixin;

import net.minecraft.class_2248;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_2248.class)
public interface BlockAccessor {
    @Invoker("method_9590")
    void invokeRegisterDefaultState(class_2680 state);
}
