// Stand-in for Minecraft's fluid (stubs/): a tick rate and a state.
package net.minecraft;

public class class_3611 {
    private final String name;
    private final int tickRate;
    private final class_3610 state = new class_3610(this);

    public class_3611(String name, int tickRate) {
        this.name = name;
        this.tickRate = tickRate;
    }

    public int method_15789(class_4538 world) {
        return this.tickRate;
    }

    public class_3610 method_15785() {
        return this.state;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
