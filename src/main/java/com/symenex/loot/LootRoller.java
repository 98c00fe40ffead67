/*
 * Turns a loot bag config into reward stacks by weighted random choice. rollLoot draws a roll
 * count and sums the entry weights, then for each roll picks an entry through selectWeighted and
 * builds it with createStack. createStack resolves the item id, draws a count with randomCount and
 * passes any enchantment text to applyNbtData. Failures inside createStack and applyNbtData are
 * logged and give an empty stack or a skipped enchantment, and empty stacks are left out of the
 * result.
 */
package com.symenex.loot;

import com.symenex.SymeNex;
import com.symenex.config.LootBagConfig;
import com.symenex.config.LootEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

/**
 * Rolls for loot from a loot bag config.
 */
public class LootRoller {

    /**
     * Roll for loot from the given bag config.
     */
    public static List<class_1799> rollLoot(LootBagConfig config, class_5819 random, class_3218 world) {
        List<class_1799> results = new ArrayList<>();

        if (config.lootEntries() == null || config.lootEntries().isEmpty()) {
            return results;
        }

        // Determine number of rolls
        int rolls = config.minRolls();
        // The draw range is maxRolls - minRolls + 1; for example, min 1 and max 3 pass 3, so with
        // a draw from 0 to 2, rolls is 1, 2 or 3. Otherwise exactly minRolls rolls are made.
        if (config.maxRolls() > config.minRolls()) {
            rolls = config.minRolls() + random.method_43048(config.maxRolls() - config.minRolls() + 1);
        }

        // Calculate total weight
        int totalWeight = 0;
        for (LootEntry entry : config.lootEntries()) {
            totalWeight += entry.weight();
        }

        // Besides catching an all-zero table, this keeps a zero bound out of the draw in
        // selectWeighted.
        if (totalWeight <= 0) {
            SymeNex.LOGGER.warn("Loot table has zero total weight!");
            return results;
        }

        // Perform rolls
        for (int i = 0; i < rolls; i++) {
            LootEntry selected = selectWeighted(config.lootEntries(), totalWeight, random);
            // Rolls whose stack comes back empty, such as unknown items or failed parses, are
            // skipped, so the list can be shorter than rolls.
            if (selected != null) {
                class_1799 stack = createStack(selected, random, world);
                if (!stack.method_7960()) {
                    results.add(stack);
                }
            }
        }

        return results;
    }

    private static LootEntry selectWeighted(List<LootEntry> entries, int totalWeight, class_5819 random) {
        // Walks the running sum until it exceeds roll; for example, with weights 5, 3, 2 (total
        // 10), roll 0-4 picks the first, 5-7 the second and 8-9 the third. An entry with weight 0
        // is never picked.
        int roll = random.method_43048(totalWeight);
        int cumulative = 0;

        for (LootEntry entry : entries) {
            cumulative += entry.weight();
            if (roll < cumulative) {
                return entry;
            }
        }

        // Reached only if roll is not below the sum of weights, which does not happen while
        // totalWeight is that sum and the weights are non-negative.
        return entries.getLast();
    }

    private static class_1799 createStack(LootEntry entry, class_5819 random, class_3218 world) {
        try {
            class_2960 itemId = class_2960.method_60654(entry.item());
            class_1792 item = class_7923.field_41178.method_10223(itemId);

            if (item == class_1802.field_8162) {
                SymeNex.LOGGER.warn("Unknown item in loot table: {}", entry.item());
                return class_1799.field_8037;
            }

            class_1799 stack = new class_1799(item, randomCount(entry, random));

            // Apply NBT data (e.g. enchantments)
            if (entry.nbt() != null && !entry.nbt().isEmpty()) {
                applyNbtData(stack, entry.nbt(), world);
            }

            return stack;
        } catch (Exception e) {
            SymeNex.LOGGER.error("Failed to create item stack for: {}", entry.item(), e);
            return class_1799.field_8037;
        }
    }

    /**
     * Reads two forms from the same string: semicolon-separated enchant:<id>:<level> parts, and
     * quoted "<id>":<level> pairs. Both go through applyEnchantment.
     */
    private static void applyNbtData(class_1799 stack, String nbtString, class_3218 world) {
        try {
            String[] parts = nbtString.split(";");

            for (String part : parts) {
                part = part.trim();
                if (part.startsWith("enchant:")) {
                    applyEnchantment(stack, part.substring("enchant:".length()), world);
                }
            }

            // Component form, as the defaults write it: "<enchantment id>":<level>
            Matcher pair = Pattern.compile("\"([^\"]+)\":(\\d+)").matcher(nbtString);
            // Each match is rejoined as id:level so applyEnchantment splits it the same way; for
            // example, "minecraft:mending":1 becomes minecraft:mending:1.
            while (pair.find()) {
                applyEnchantment(stack, pair.group(1) + ":" + pair.group(2), world);
            }
        } catch (Exception e) {
            SymeNex.LOGGER.error("Failed to apply nbt data '{}': {}", nbtString, e.getMessage());
        }
    }

    private static void applyEnchantment(class_1799 stack, String enchantString, class_3218 world) {
        try {
            // Splitting at the last colon keeps the id's own namespace colon; for example,
            // minecraft:sharpness:5 gives id minecraft:sharpness and level 5. Text with no colon
            // is ignored.
            int lastColon = enchantString.lastIndexOf(':');
            if (lastColon == -1) return;

            String levelStr = enchantString.substring(lastColon + 1);
            String enchantId = enchantString.substring(0, lastColon);

            int level = Integer.parseInt(levelStr);
            class_2960 id = class_2960.method_60654(enchantId);

            class_2378<class_1887> enchantmentRegistry = world.method_30349().method_30530(class_7924.field_41265);
            class_5321<class_1887> key = class_5321.method_29179(class_7924.field_41265, id);
            Optional<class_6880.class_6883<class_1887>> enchantmentEntry = enchantmentRegistry.method_40264(key);

            if (enchantmentEntry.isPresent()) {
                if (stack.method_31574(class_1802.field_8598)) {
                    // Enchanted book — use STORED_ENCHANTMENTS component
                    class_9304.class_9305 builder = new class_9304.class_9305(
                        stack.method_57825(
                            class_9334.field_49643, class_9304.field_49385));
                    // The builder starts from the component already on the stack or from the empty
                    // default, so repeated calls add to the stored set instead of replacing it.
                    builder.method_57550(enchantmentEntry.get(), level);
                    stack.method_57379(class_9334.field_49643, builder.method_57549());
                } else {
                    // Regular item — use direct enchantment application
                    stack.method_7978(enchantmentEntry.get(), level);
                }
            } else {
                SymeNex.LOGGER.warn("Unknown enchantment: {}", enchantId);
            }
        } catch (NumberFormatException e) {
            // Only a bad level is caught here; other errors, such as a malformed id, reach the
            // catch in applyNbtData, which abandons the rest of that string.
            SymeNex.LOGGER.error("Invalid enchantment level in: {}", enchantString);
        }
    }

    /**
     * Uses the same scheme as the roll count in rollLoot; a maxCount not above minCount gives
     * exactly minCount.
     */
    private static int randomCount(LootEntry entry, class_5819 random) {
        int count = entry.minCount();
        if (entry.maxCount() > entry.minCount()) {
            count = entry.minCount() + random.method_43048(entry.maxCount() - entry.minCount() + 1);
        }
        return count;
    }
}
