// Stand-in for Minecraft's player (stubs/): a position, a look direction, sneaking, abilities, a
// stack in each hand and an inventory.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public final class_2350 look;
    public boolean sneaking;
    private final class_1656 abilities = new class_1656();
    private final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};
    public final List<class_1799> inventory = new ArrayList<>();

    public class_1657(class_1937 world, class_2338 pos, class_2350 look) {
        super(world, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        this.look = look;
    }

    public boolean method_5715() {
        return this.sneaking;
    }

    public class_1656 method_31549() {
        return this.abilities;
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        this.hands[hand.ordinal()] = stack;
    }

    public class_1799 method_5998(class_1268 hand) {
        return this.hands[hand.ordinal()];
    }
}
