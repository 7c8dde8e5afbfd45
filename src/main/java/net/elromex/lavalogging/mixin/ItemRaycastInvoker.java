/*
 * Mixin invoker interface that exposes the static method_7872 of class_1792 so mod code can call
 * it directly.
 */
package net.elromex.lavalogging.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1792.class)
public interface ItemRaycastInvoker {

    @Invoker("method_7872")
    static class_3965 invokeRaycast(class_1937 level, class_1657 player, class_3959.class_242 fluidMode) { throw new AssertionError(); }

}
