package net.elromex.lavalogging;

import net.minecraft.*;

public class Example {
    public static void main(String[] args) {
        System.out.println(class_2246.field_10164.method_9564());
        class_2248 anvil = class_7923.field_41175.method_17966(class_2960.method_12829("anvil")).get();
        System.out.println(anvil.method_9564());
    }
}
