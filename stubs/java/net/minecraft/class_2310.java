// Stand-in for Minecraft's cross-collision block, the base of panes and fences (stubs/): waterloggable.
package net.minecraft;

public class class_2310 extends class_2248 implements class_3737 {
    public class_2310(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(class_2741.field_12508, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12508);
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        return super.method_9545(state);
    }
}
