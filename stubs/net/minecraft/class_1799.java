// Stand-in for Minecraft 1.21.1's ItemStack (class_1799): an item, a count and data components; not the game's code.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);

    private final class_1792 item;
    int count;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        return count;
    }

    public boolean method_7960() {
        return item == class_1802.field_8162 || count <= 0;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    /**
     * The name is a literal holding the translation key itself, unlike the game, which returns
     * translatable text.
     */
    public class_2561 method_7964() {
        return class_2561.method_43470(item.method_7876());
    }

    /**
     * Only components set on this stack are looked up here; the game's stack also falls back to
     * the item's default components.
     */
    @SuppressWarnings("unchecked")
    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        return components.containsKey(type) ? (T) components.get(type) : fallback;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) components.put(type, value);
    }

    public class_9304 method_58657() {
        return method_57825(class_9334.field_49633, class_9304.field_49385);
    }

    public void method_7978(class_6880<class_1887> enchantment, int level) {
        class_9304.class_9305 builder = new class_9304.class_9305(method_58657());
        builder.method_57550(enchantment, level);
        method_57379(class_9334.field_49633, builder.method_57549());
    }

    public boolean method_7958() {
        return item.method_7886(this);
    }

    public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) {
        return item.method_7836(world, user, hand);
    }

    /**
     * Only the name line and the item's own lines are built here; the game also adds lines for
     * components such as enchantments.
     */
    public List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
        List<class_2561> tooltip = new java.util.ArrayList<>(List.of(method_7964()));
        item.method_7851(this, context, tooltip, type);
        return tooltip;
    }

    boolean stacksWith(class_1799 other) {
        return item == other.item && components.equals(other.components);
    }

    void takeFrom(class_1799 other) {
        int moved = Math.min(other.count, item.maxCount - count);
        count += moved;
        other.count -= moved;
    }

    @Override
    public String toString() {
        return count + " " + class_7923.field_41178.method_10221(item) + (components.isEmpty() ? "" : " " + components);
    }
}
