// Stand-in for Minecraft's hit result (stubs/): a miss or a block.
package net.minecraft;

public class class_239 {
    private final class_240 type;

    protected class_239(class_240 type) {
        this.type = type;
    }

    public class_240 method_17783() {
        return this.type;
    }

    public enum class_240 {
        field_1333,
        field_1332
    }
}
