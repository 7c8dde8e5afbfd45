// Stand-in for Minecraft's fluid state (stubs/).
package net.minecraft;

public record class_3610(class_3611 method_15772) {
    public boolean method_39360(class_3611 fluid) {
        return this.method_15772 == fluid;
    }
}
