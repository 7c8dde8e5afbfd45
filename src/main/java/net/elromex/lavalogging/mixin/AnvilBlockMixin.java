/*
 * Gives class_2199 blocks two boolean fluid flags: LavalogPropUtil.LAVALOGGED, paired with the
 * field_15908 fluid, and class_2741.field_12508, paired with field_15910. The flags are added to
 * the state definition and forced false in the default state. Placement sets a flag when the
 * position already holds the matching fluid. Insertion is first decided and then performed by two
 * separate overrides, removal clears a flag and hands back an item, and the held fluid is reported
 * and re-ticked from the flags. Only blocks in LavalogConfigLoader.BLOCKLIST accept field_15908;
 * field_15910 has no such list.
 */
package net.elromex.lavalogging.mixin;

import java.util.Optional;

import net.minecraft.class_10225;
import net.minecraft.class_1309;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2199;
import net.minecraft.class_2248;
import net.minecraft.class_2263;
import net.minecraft.class_2338;
import net.minecraft.class_2346;
import net.minecraft.class_2350;
import net.minecraft.class_2402;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.elromex.lavalogging.util.LavalogConfigLoader;
import net.elromex.lavalogging.util.LavalogPropUtil;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2199.class)
public abstract class AnvilBlockMixin extends class_2346 implements class_2402, class_2263 {

    public AnvilBlockMixin(class_4970.class_2251 properties) {
        super(properties);
    }

    @Inject(method = "method_9515", at = @At("TAIL"))
    private void addLavaloggedProperty(class_2689.class_2690<class_2248, class_2680> builder, CallbackInfo ci) {
        // Appends both properties after the original definition is built, so every state of this
        // block carries them and the method_28498 checks below pass for it.
        builder.method_11667(class_2741.field_12508, LavalogPropUtil.LAVALOGGED);
    }

    /**
     * Runs after construction, once the definition with the added properties exists;
     * re-registering the default with both flags false means an unplaced block holds no fluid.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void injectDefaultState(class_4970.class_2251 properties, CallbackInfo ci) {
        class_2248 self = (class_2248)(Object)this;
        ((BlockInvoker)self).invokeRegisterDefaultState(
                self.method_9564().method_11657(LavalogPropUtil.LAVALOGGED, false).method_11657(class_2741.field_12508, false)
        );
    }

    /**
     * Post-processes the original placement result using the fluid already at ctx.method_8037().
     * The two fluids are distinct, so at most one branch changes the result. Example: placing into
     * field_15910 yields field_12508 true whether or not the block is listed, while field_15908
     * also needs a BLOCKLIST entry.
     */
    @Inject(method = "method_9605", at = @At("TAIL"), cancellable = true)
    private void injectLavaPlacement(class_1750 ctx, CallbackInfoReturnable<class_2680> cir) {
        class_2680 state = cir.getReturnValue();
        class_3610 fluidState = ctx.method_8045().method_8316(ctx.method_8037());

        if (fluidState.method_15772() == class_3612.field_15908 && state.method_28498(LavalogPropUtil.LAVALOGGED) && LavalogConfigLoader.BLOCKLIST.contains(state.method_26204())) {
            cir.setReturnValue(state.method_47968(LavalogPropUtil.LAVALOGGED, true));
        }

        if (fluidState.method_15772() == class_3612.field_15910) {
            cir.setReturnValue(state.method_47968(class_2741.field_12508, true));
        }
    }

    /**
     * Before delegating, queues on tickAccess each fluid whose flag is set at pos, using that
     * fluid's method_15789 value, so the held fluid is ticked whenever this method runs; super's
     * result is returned unchanged.
     */
    @Override
    public class_2680 method_9559(class_2680 state, class_4538 reader, class_10225 tickAccess, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        if (state.method_28498(class_2741.field_12508) && state.method_11654(class_2741.field_12508)) {
            tickAccess.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(reader));
        }
        if (state.method_28498(LavalogPropUtil.LAVALOGGED) && state.method_11654(LavalogPropUtil.LAVALOGGED)) {
            tickAccess.method_64312(pos, class_3612.field_15908, class_3612.field_15908.method_15789(reader));
        }
        return super.method_9559(state, reader, tickAccess, pos, direction, neighborPos, neighborState, random);
    }

    /**
     * field_15908 is accepted only for a listed block holding neither flag. field_15910 is
     * accepted unless LAVALOGGED is already true, so it passes even when field_12508 is set. Any
     * other fluid is refused. Example: field_15908 on an unlisted block skips both ifs and returns
     * fluid == field_15910, which is false.
     */
    @Override
    public boolean method_10310(@Nullable class_1309 player, class_1922 getter, class_2338 pos, class_2680 state, class_3611 fluid) {
        if (fluid == class_3612.field_15908 && state.method_28498(LavalogPropUtil.LAVALOGGED) && LavalogConfigLoader.BLOCKLIST.contains(state.method_26204())) {
            if (!state.method_11654(LavalogPropUtil.LAVALOGGED) && !state.method_11654(class_2741.field_12508)) {
                return true;
            }
        }

        if (fluid == class_3612.field_15910 && state.method_28498(LavalogPropUtil.LAVALOGGED)) {
            if (state.method_11654(LavalogPropUtil.LAVALOGGED)) {
                return false;
            }
        }

        return fluid == class_3612.field_15910;
    }

    /**
     * Covers the same cases, but field_15910 needs both flags false here. The block write and
     * fluid queue happen only where method_8608() is false, yet true is returned on both sides; a
     * state already holding either fluid returns false.
     */
    @Override
    public boolean method_10311(class_1936 world, class_2338 pos, class_2680 state, class_3610 fluidState) {
        if (fluidState.method_15772() == class_3612.field_15908 && state.method_28498(LavalogPropUtil.LAVALOGGED) && LavalogConfigLoader.BLOCKLIST.contains(state.method_26204())) {
            if (!state.method_11654(LavalogPropUtil.LAVALOGGED) && !state.method_11654(class_2741.field_12508)) {
                if (!world.method_8608()) {
                    world.method_8652(pos, state.method_11657(LavalogPropUtil.LAVALOGGED, true), 3);
                    world.method_64312(pos, class_3612.field_15908, class_3612.field_15908.method_15789(world));
                }
                return true;
            }
        }

        if (fluidState.method_15772() == class_3612.field_15910 && state.method_28498(LavalogPropUtil.LAVALOGGED)) {
            if (!state.method_11654(LavalogPropUtil.LAVALOGGED) && !state.method_11654(class_2741.field_12508)) {
                if (!world.method_8608()) {
                    world.method_8652(pos, state.method_11657(class_2741.field_12508, true), 3);
                    world.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
                }
                return true;
            }
        }

        return false;
    }

    /**
     * LAVALOGGED is tested first, so a state with both flags true reports field_15908; a state
     * holding neither gets field_15906.method_15785().
     */
    @Override
    public class_3610 method_9545(class_2680 state) {
        if (state.method_28498(LavalogPropUtil.LAVALOGGED) && state.method_11654(LavalogPropUtil.LAVALOGGED)) {
            return class_3612.field_15908.method_15729(true);
        }

        if (state.method_28498(class_2741.field_12508) && state.method_11654(class_2741.field_12508)) {
            return class_3612.field_15910.method_15729(true);
        }

        return class_3612.field_15906.method_15785();
    }

    /**
     * Checks field_12508 before LAVALOGGED, the opposite order to method_9545, so a state with
     * both set loses only field_12508 per call. With neither set, it returns class_1799.field_8037
     * and leaves the world untouched.
     */
    @Override
    public class_1799 method_9700(@Nullable class_1309 player, class_1936 level, class_2338 pos, class_2680 state) {
        if (state.method_28498(class_2741.field_12508) && state.method_11654(class_2741.field_12508)) {
            level.method_8652(pos, state.method_11657(class_2741.field_12508, false), 3);
            return new class_1799(class_1802.field_8705);
        }

        if (state.method_28498(LavalogPropUtil.LAVALOGGED) && state.method_11654(LavalogPropUtil.LAVALOGGED)) {
            level.method_8652(pos, state.method_11657(LavalogPropUtil.LAVALOGGED, false), 3);
            return new class_1799(class_1802.field_8187);
        }

        return class_1799.field_8037;
    }

    /**
     * The same class_3417.field_15126 sound is reported whichever flag method_9700 clears.
     */
    @Override
    public Optional<class_3414> method_32351() {
        return Optional.of(class_3417.field_15126);
    }
}
