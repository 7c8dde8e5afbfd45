// Stand-in for Minecraft's anvil block (stubs/): a falling block with no state of its own.
package net.minecraft;

public class class_2199 extends class_2346 {
    public class_2199(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564();
    }
}
