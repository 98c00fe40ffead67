// Stand-in for Minecraft 1.21.1's Item (class_1792) and its Settings; not the game's code.
package net.minecraft;

import java.util.List;

public class class_1792 implements class_1935 {
    final int maxCount;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public String method_7876() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return "item." + id.namespace() + "." + id.path();
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return new class_1271<>(class_1269.PASS, user.method_5998(hand));
    }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    public boolean method_7886(class_1799 stack) {
        return !stack.method_58657().enchantments().isEmpty();
    }

    public interface class_9635 {
    }

    public static class class_1793 {
        private int maxCount = 64;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /**
         * The rarity argument is ignored in this stub, unlike the game's Item.Settings, which
         * stores it for the item.
         */
        public class_1793 method_7894(class_1814 rarity) {
            return this;
        }
    }
}
