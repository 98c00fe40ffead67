// Stand-in for Minecraft 1.21.1's PlayerInventory (class_1661): 36 slots, the first is the main hand; not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 {
    public final List<class_1799> field_7547 = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));

    public class_1799 method_7391() {
        return field_7547.get(0);
    }

    /** Fills stacks of the same item up to their max count, then empty slots; false when nothing went in. */
    public boolean method_7394(class_1799 stack) {
        int before = stack.count;
        for (class_1799 slot : field_7547) {
            if (!slot.method_7960() && slot.stacksWith(stack)) {
                slot.takeFrom(stack);
            }
        }
        for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
            if (field_7547.get(i).method_7960()) {
                class_1799 slot = stack.method_7972();
                slot.count = 0;
                slot.takeFrom(stack);
                field_7547.set(i, slot);
            }
        }
        return stack.count < before;
    }
}
