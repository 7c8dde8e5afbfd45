/*
 * Intercepts the start of class_1755.method_7836 when a bucket interaction meets a block carrying
 * LAVALOGGED. It raycasts and picks a target and a neighbouring position. It then fills, refuses
 * or empties that block's flag before the original method can run. Filling with field_15908 goes
 * through the block's own method_10310, writes the flag server-side, swaps the held item and plays
 * the empty sound. Any case it does not handle returns without a value, leaving the original
 * bucket logic in charge.
 */
package net.elromex.lavalogging.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1755;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2402;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5328;
import net.elromex.lavalogging.util.LavalogPropUtil;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1755.class)
public abstract class BucketItemMixin {

    @Shadow
    protected abstract void method_7727(@Nullable class_1309 player, class_1936 level, class_2338 pos);

    @Inject(method = "method_7836", at = @At("HEAD"), cancellable = true)
    private void injectLavaUse(class_1937 level, class_1657 user, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        class_1755 self = (class_1755) (Object) this;
        class_3611 fluid = self.method_74140();
        // The ray mode depends on the held fluid: field_1345 for field_15906, field_1348 for any
        // other.
        class_3965 hit = ItemRaycastInvoker.invokeRaycast(level, user, fluid == class_3612.field_15906 ? class_3959.class_242.field_1345 : class_3959.class_242.field_1348);

        // A hit whose type is not field_1332 returns without a value, so the original method
        // handles it.
        if (hit.method_17783() != class_239.class_240.field_1332) return;

        class_2338 pos = hit.method_17777();
        class_2338 adjPos = pos.method_10093(hit.method_17780());
        class_2680 adjState = level.method_8320(adjPos);
        class_2248 adjBlock = adjState.method_26204();
        // When method_5715() is true the target is the neighbour on the hit face, making targetPos
        // and adjPos equal.
        class_2338 targetPos = user.method_5715() ? adjPos : pos;
        class_2680 targetState = level.method_8320(targetPos);
        class_2248 targetBlock = targetState.method_26204();

        // An already lavalogged target yields field_5814. Otherwise the cast assumes any block
        // carrying LAVALOGGED implements class_2402, and a refusal falls through to the neighbour
        // check.
        if (fluid == class_3612.field_15908 && targetState.method_28498(LavalogPropUtil.LAVALOGGED)) {
            if (targetState.method_11654(LavalogPropUtil.LAVALOGGED)) {
                cir.setReturnValue(class_1269.field_5814);
                return;
            }
            if (((class_2402)targetBlock).method_10310(user, level, targetPos, targetState, fluid)) {
                if (!level.method_8608()) {
                    level.method_8652(targetPos, targetState.method_11657(LavalogPropUtil.LAVALOGGED, true), 3);
                    level.method_64312(targetPos, class_3612.field_15908, class_3612.field_15908.method_15789(level));
                }
                // The item swap is skipped when method_31549().field_7477 is true; unlike the
                // block write, the swap and the sound run on both sides.
                if (!user.method_31549().field_7477) user.method_6122(hand, new class_1799(class_1802.field_8550));
                ((BucketItemInvoker) this).invokePlayEmptySound(user, level, targetPos);
                cir.setReturnValue(class_1269.field_5812);
                return;
            }
        }

        // Retries the same insertion at adjPos. Example: with method_5715() true both positions
        // match, so a refused target is refused again and control falls through.
        if (fluid == class_3612.field_15908 && adjState.method_28498(LavalogPropUtil.LAVALOGGED)) {
            if (adjState.method_11654(LavalogPropUtil.LAVALOGGED)) {
                cir.setReturnValue(class_1269.field_5814);
                return;
            }
            if (((class_2402)adjBlock).method_10310(user, level, adjPos, adjState, fluid)) {
                if (!level.method_8608()) {
                    level.method_8652(adjPos, adjState.method_11657(LavalogPropUtil.LAVALOGGED, true), 3);
                    level.method_64312(adjPos, class_3612.field_15908, class_3612.field_15908.method_15789(level));
                }
                if (!user.method_31549().field_7477) user.method_6122(hand, new class_1799(class_1802.field_8550));
                ((BucketItemInvoker) this).invokePlayEmptySound(user, level, adjPos);
                cir.setReturnValue(class_1269.field_5812);
                return;
            }
        }

        // field_15910 cannot go into a lavalogged target; every other field_15910 case, including
        // field_12508 blocks, is left to the original method.
        if (fluid == class_3612.field_15910 && targetState.method_28498(LavalogPropUtil.LAVALOGGED) && targetState.method_11654(LavalogPropUtil.LAVALOGGED)) {
            cir.setReturnValue(class_1269.field_5814);
            return;
        }

        // An empty bucket on a lavalogged target clears the flag and gives class_1802.field_8187
        // through class_5328.method_30012 only where method_8608() is false. The sound plays and
        // field_5812 is returned on both sides.
        if (fluid == class_3612.field_15906 && targetState.method_28498(LavalogPropUtil.LAVALOGGED) && targetState.method_11654(LavalogPropUtil.LAVALOGGED)) {
            if (!level.method_8608()) {
                level.method_8652(targetPos, targetState.method_11657(LavalogPropUtil.LAVALOGGED, false), 3);
                if (!user.method_31549().field_7477) user.method_6122(hand, class_5328.method_30012(user.method_5998(hand), user, new class_1799(class_1802.field_8187)));
            }
            level.method_8396(user, targetPos, class_3417.field_15202, class_3419.field_15245, 1.0f, 1.0f);
            cir.setReturnValue(class_1269.field_5812);
            return;
        }
    }
}
