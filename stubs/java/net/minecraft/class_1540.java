// Stand-in for Minecraft's falling block entity (stubs/): it falls one block a tick through air and
// fluids, and lands on anything else.
package net.minecraft;

public class class_1540 extends class_1297 {
    private class_2680 field_7188;

    private class_1540(class_1937 world, double x, double y, double z, class_2680 state) {
        super(world, x, y, z);
        this.field_7188 = state;
    }

    public static class_1540 method_40005(class_1937 world, class_2338 pos, class_2680 state) {
        class_1540 entity = new class_1540(world, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, state);
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        world.method_8649(entity);
        return entity;
    }

    public void method_5773() {
        class_2248 below = this.world.method_8320(this.method_24515().method_10093(class_2350.DOWN)).method_26204();
        if (below == class_2246.field_10124 || below instanceof class_2404) {
            this.y--;
            return;
        }
        this.world.method_8652(this.method_24515(), this.field_7188, 3);
        this.world.entities.remove(this);
    }
}
