// Stand-in for Minecraft's fluids (stubs/): empty, water and lava.
package net.minecraft;

public class class_3612 {
    public static final class_3611 field_15906 = new class_3611("empty", 0);
    public static final class_3609 field_15910 = new class_3609("water", 5);
    public static final class_3609 field_15908 = new class_3609("lava", 30);
}
