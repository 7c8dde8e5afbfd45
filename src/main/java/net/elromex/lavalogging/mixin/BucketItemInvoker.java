/*
 * Exposes class_1755.method_7727 as invokePlayEmptySound; BucketItemMixin calls it at the position
 * that received field_15908, and player may be null.
 */
package net.elromex.lavalogging.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1755;
import net.minecraft.class_1936;
import net.minecraft.class_2338;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1755.class)
public interface BucketItemInvoker {
    @Invoker("method_7727")
    void invokePlayEmptySound(@Nullable class_1309 player, class_1936 level, class_2338 pos);
}
