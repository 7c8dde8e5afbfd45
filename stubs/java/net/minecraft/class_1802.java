// Stand-in for Minecraft's items (stubs/): the three buckets.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8550 = new class_1755(class_3612.field_15906);
    public static final class_1792 field_8705 = new class_1755(class_3612.field_15910);
    public static final class_1792 field_8187 = new class_1755(class_3612.field_15908);
}
