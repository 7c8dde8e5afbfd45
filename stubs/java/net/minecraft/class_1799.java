// Stand-in for Minecraft's item stack (stubs/): an item and a count.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Gives null for the empty stack, where the game's empty stack gives air.
     */
    public class_1792 item() {
        return this.item;
    }

    public int method_7947() {
        return this.count;
    }

    public void method_7934(int amount) {
        this.count -= amount;
    }

    public boolean method_7960() {
        return this.item == null || this.count <= 0;
    }
}
