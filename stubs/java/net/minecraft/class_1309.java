// Stand-in for Minecraft's living entity (stubs/).
package net.minecraft;

public class class_1309 extends class_1297 {
    public class_1309(class_1937 world, double x, double y, double z) {
        super(world, x, y, z);
    }
}
