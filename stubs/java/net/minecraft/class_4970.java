// Stand-in for Minecraft's block behaviour and block state base (stubs/). A state holds property
// values: method_11657 throws for a property the state lacks, method_47968 then leaves it unchanged.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_4970 {
    final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        return state;
    }

    protected class_3610 method_9545(class_2680 state) {
        return class_3612.field_15906.method_15785();
    }

    public static class class_2251 {
        final int luminance;

        /**
         * A fixed luminance, where the game's settings give one for each state.
         */
        public class_2251(int luminance) {
            this.luminance = luminance;
        }
    }

    public abstract static class class_4971 {
        private final class_2248 block;
        private final Map<class_2769<?>, Comparable<?>> values;
        private int field_23167;

        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
            this.block = block;
            this.values = values;
            this.field_23167 = block.settings.luminance;
        }

        public class_2248 method_26204() {
            return this.block;
        }

        public int method_26213() {
            return this.field_23167;
        }

        public boolean method_28498(class_2769<?> property) {
            return this.values.containsKey(property);
        }

        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
            if (!this.method_28498(property)) {
                throw new IllegalArgumentException("No property " + property + " on " + this);
            }
            return (T) this.values.get(property);
        }

        /**
         * Each call builds a new state that equals no other and takes any value, where the game
         * returns shared state instances and rejects a value the property lacks.
         */
        public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
            this.method_11654(property);
            Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>(this.values);
            values.put(property, value);
            return new class_2680(this.block, values);
        }

        public <T extends Comparable<T>, V extends T> class_2680 method_47968(class_2769<T> property, V value) {
            return this.method_28498(property) ? this.method_11657(property, value) : (class_2680) this;
        }

        @Override
        public String toString() {
            return this.block + this.values.toString();
        }
    }
}
