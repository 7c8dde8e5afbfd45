// Stand-in for Minecraft's registries (stubs/): the block registry.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>();

    static {
        class_2246.bootstrap();
    }
}
