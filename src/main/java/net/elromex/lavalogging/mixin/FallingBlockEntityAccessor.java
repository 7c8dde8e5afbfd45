/*
 * Static invoker for class_1540's (class_1937, x, y, z, class_2680) constructor; Mixin replaces
 * the AssertionError body with the real call.
 */
package net.elromex.lavalogging.mixin;

import net.minecraft.class_1540;
import net.minecraft.class_1937;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1540.class)
public abstract class FallingBlockEntityAccessor {

    @Invoker("<init>")
    public static class_1540 invokeNew(class_1937 level, double x, double y, double z, class_2680 state) {
        throw new AssertionError();
    }
}
