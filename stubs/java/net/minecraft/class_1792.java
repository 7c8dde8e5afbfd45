// Stand-in for Minecraft's item (stubs/): the raycast walks from the player along its look direction,
// up to 5 blocks, to the first block it meets; field_1348 passes through fluids, field_1345 stops at
// them, since every fluid here is a source.
package net.minecraft;

public class class_1792 {
    protected static class_3965 method_7872(class_1937 world, class_1657 player, class_3959.class_242 fluidHandling) {
        class_2338 pos = player.method_24515();
        for (int i = 0; i < 5; i++) {
            pos = pos.method_10093(player.look);
            class_2248 block = world.method_8320(pos).method_26204();
            if (block != class_2246.field_10124 && !(block instanceof class_2404 && fluidHandling == class_3959.class_242.field_1348)) {
                return new class_3965(class_239.class_240.field_1332, pos, player.look.opposite());
            }
        }
        return new class_3965(class_239.class_240.field_1333, pos, player.look.opposite());
    }
}
