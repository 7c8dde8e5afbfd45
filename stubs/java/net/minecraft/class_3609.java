// Stand-in for Minecraft's flowing fluid (stubs/): every state here is still.
package net.minecraft;

public class class_3609 extends class_3611 {
    public class_3609(String name, int tickRate) {
        super(name, tickRate);
    }

    public class_3610 method_15729(boolean falling) {
        return this.method_15785();
    }
}
