/*
 * Registers one LootBagItem per id in BAG_IDS under the SymeNex.MOD_ID namespace, records each in
 * REGISTERED_ITEMS, and then registers an item group that lists them. getItem, getRegisteredItems
 * and createLootBagStack only read that map, so they find nothing until registerItems has run.
 */
package com.symenex.item;

import com.symenex.SymeNex;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModItems {
    /**
     * Insertion order follows BAG_IDS, which fixes both the group's icon (the first bag) and the
     * order of its entries.
     */
    private static final Map<String, LootBagItem> REGISTERED_ITEMS = new LinkedHashMap<>();
    private static final class_2960 ITEM_GROUP_ID = class_2960.method_60655(SymeNex.MOD_ID, "loot_bags");

    /**
     * Each id is both the item path and the key passed to LootBagConfigManager, so a listed id
     * with no config entry still registers but reports a missing config when used.
     */
    private static final List<String> BAG_IDS = List.of(
        "held_item_bag", "pokeball_bag", "fossil_bag", "legendary_bag",
        "battle_item_bag", "evolution_item_bag", "enchanted_book_bag"
    );

    public static void registerItems() {
        for (String bagId : BAG_IDS) {
            registerBagItem(bagId);
        }

        // Register creative tab
        class_5321<class_1761> groupKey = class_5321.method_29179(
            class_7924.field_44688, ITEM_GROUP_ID);

        class_1761 group = FabricItemGroup.builder()
            .method_47320(() -> {
                // Guards the icon against an empty map by falling back to class_1799.field_8037.
                if (!REGISTERED_ITEMS.isEmpty()) {
                    return new class_1799(REGISTERED_ITEMS.values().iterator().next());
                }
                return class_1799.field_8037;
            })
            .method_47321(class_2561.method_43470("§6Cobblemon Loot Bags"))
            .method_47317((displayContext, entries) -> {
                for (LootBagItem item : REGISTERED_ITEMS.values()) {
                    entries.method_45420(new class_1799(item));
                }
            })
            .method_47324();

        class_2378.method_39197(class_7923.field_44687, groupKey, group);
    }

    private static void registerBagItem(String bagId) {
        // For example, fossil_bag is registered as SymeNex.MOD_ID:fossil_bag.
        class_2960 itemId = class_2960.method_60655(SymeNex.MOD_ID, bagId);
        class_1792.class_1793 settings = new class_1792.class_1793()
            .method_7889(64)
            .method_7894(class_1814.field_8907);

        LootBagItem item = new LootBagItem(settings, bagId);
        class_2378.method_10230(class_7923.field_41178, itemId, item);
        REGISTERED_ITEMS.put(bagId, item);
        SymeNex.LOGGER.info("Registered loot bag item: {}", itemId);
    }

    public static LootBagItem getItem(String bagId) {
        return REGISTERED_ITEMS.get(bagId);
    }

    public static Map<String, LootBagItem> getRegisteredItems() {
        // A read-only view of the live map rather than a copy, so callers see later puts but
        // cannot modify it.
        return Collections.unmodifiableMap(REGISTERED_ITEMS);
    }

    public static class_1799 createLootBagStack(String bagId, int count) {
        LootBagItem item = REGISTERED_ITEMS.get(bagId);
        // Ids that were never registered give class_1799.field_8037 instead of null.
        if (item == null) {
            return class_1799.field_8037;
        }
        return new class_1799(item, count);
    }
}
