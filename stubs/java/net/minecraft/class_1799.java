// Stand-in for Minecraft's item stack (stubs/): one item.
package net.minecraft;

public record class_1799(class_1792 item) {
    public static final class_1799 field_8037 = new class_1799(null);
}
