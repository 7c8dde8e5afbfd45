// Stand-in for Minecraft's sound events (stubs/): the bucket sounds.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15126 = new class_3414("item.bucket.fill");
    public static final class_3414 field_15202 = new class_3414("item.bucket.fill_lava");
    public static final class_3414 BUCKET_EMPTY = new class_3414("item.bucket.empty");
}
