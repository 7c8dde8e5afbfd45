package net.elromex.lavalogging.util;

import net.minecraft.class_2746;

/**
 * The block-state property that marks a block holding lava, as field_12508 marks one holding water.
 */
public class LavalogPropUtil {
    public static final class_2746 LAVALOGGED = class_2746.method_11825("lavalogged");
}
