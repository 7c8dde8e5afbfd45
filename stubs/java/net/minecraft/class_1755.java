// Stand-in for Minecraft's bucket item (stubs/). The game's own bucket use is not rebuilt: it
// passes, so a test sees when the use reaches the game.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1755 extends class_1792 {
    private final class_3611 fluid;

    public class_1755(class_3611 fluid) {
        this.fluid = fluid;
    }

    public class_3611 method_74140() {
        return this.fluid;
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5811;
    }

    protected void method_7727(@Nullable class_1309 player, class_1936 world, class_2338 pos) {
        ((class_1937) world).method_8396((class_1657) player, pos, class_3417.BUCKET_EMPTY, class_3419.field_15245, 1.0f, 1.0f);
    }

    @Override
    public String toString() {
        return this.fluid + "_bucket";
    }
}
