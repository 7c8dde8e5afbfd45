// Stand-in for Minecraft's blocks (stubs/): those the mod's jobs need, registered under their ids.
package net.minecraft;

public class class_2246 {
    /**
     * Air is a plain block in this stub, unlike Minecraft, where it has its own air block type.
     */
    public static final class_2248 field_10124 = register("air", new class_2248(new class_4970.class_2251(0)));
    public static final class_2248 field_10382 = register("water", new class_2404(class_3612.field_15910, new class_4970.class_2251(0)));
    public static final class_2248 field_10164 = register("lava", new class_2404(class_3612.field_15908, new class_4970.class_2251(15)));

    static {
        register("stone", new class_2248(new class_4970.class_2251(0)));
        register("iron_bars", new class_2389(new class_4970.class_2251(0)));
        register("anvil", new class_2199(new class_4970.class_2251(0)));
        register("chipped_anvil", new class_2199(new class_4970.class_2251(0)));
        register("damaged_anvil", new class_2199(new class_4970.class_2251(0)));
        register("cobblestone_wall", new class_2544(new class_4970.class_2251(0)));
        register("copper_grate", new class_9009(new class_4970.class_2251(0)));
        register("pointed_dripstone", new class_5689(new class_4970.class_2251(0)));
        register("oak_fence", new class_2354(new class_4970.class_2251(0)));
    }

    /** Lets the registry make sure the blocks above are registered before it is read. */
    static void bootstrap() {
    }

    private static class_2248 register(String id, class_2248 block) {
        class_7923.field_41175.register(class_2960.method_12829(id), block);
        return block;
    }
}
