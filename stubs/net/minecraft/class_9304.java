// Stand-in for Minecraft 1.21.1's ItemEnchantmentsComponent (class_9304) and its Builder; not the game's code.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds only the level map, unlike the game's component, which also carries a show-in-tooltip
 * flag.
 */
public record class_9304(Map<class_6880<class_1887>, Integer> enchantments) {
    public static final class_9304 field_49385 = new class_9304(Map.of());

    @Override
    public String toString() {
        return enchantments.toString();
    }

    public static class class_9305 {
        private final Map<class_6880<class_1887>, Integer> enchantments;

        public class_9305(class_9304 component) {
            enchantments = new LinkedHashMap<>(component.enchantments);
        }

        public void method_57550(class_6880<class_1887> enchantment, int level) {
            if (level > 0) {
                enchantments.merge(enchantment, Math.min(level, 255), Integer::max);
            }
        }

        public class_9304 method_57549() {
            return new class_9304(new LinkedHashMap<>(enchantments));
        }
    }
}
