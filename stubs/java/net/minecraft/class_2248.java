// Stand-in for Minecraft's block (stubs/): it builds its state definition from method_9515 and
// keeps a default state.
package net.minecraft;

public class class_2248 extends class_4970 {
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        this.method_9515(builder);
        this.defaultState = new class_2680(this, builder.values);
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    public final class_2680 method_9564() {
        return this.defaultState;
    }

    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564();
    }

    /**
     * Gives the bare id, where the game's block prints as Block{id}.
     */
    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41175.method_10221(this));
    }
}
