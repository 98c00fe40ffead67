/*
 * Opens bags the way a player does and rolls loot tables directly, checking rewards, leftovers,
 * drops and printed messages. Opening goes through ServerTest.use on slot 0, while table, roll and
 * rollOne build a config in code and pass LootRoller a random that always returns one fixed value,
 * so counts and roll numbers are exact. Each test starts from the seven default bags and an empty
 * inventory because of the after-each restore.
 */
package com.symenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.symenex.config.LootBagConfig;
import com.symenex.config.LootEntry;
import com.symenex.item.ModItems;
import com.symenex.loot.LootRoller;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class LootBagTest extends ServerTest {
    @Test
    void openingABagGivesItsRewardsAndUsesItUp() {
        // Two bags are given and one is opened: slot 0 keeps 1, and the reward lands in slot 1,
        // the first empty slot.
        run(CONSOLE, "lootbag give Steve enchanted_book_bag 2");
        String opened = use();
        assertTrue(opened.contains("[sound] minecraft:block.enchantment_table.use"));
        assertTrue(opened.contains("You received:\n[Steve's chat]   §a+ 1x"));
        assertEquals(1, slot(0).method_7947());
        assertTrue(slot(1).method_31574(class_1802.field_8598));
        // Exactly one stored enchantment with a one-digit level.
        assertTrue(stored(slot(1)).matches("\\{minecraft:\\w+=\\d}"));
    }

    @Test
    void aFullInventoryDropsTheReward() throws Exception {
        run(CONSOLE, "lootbag give Steve enchanted_book_bag");
        // With the bag in slot 0 and books in slots 1 to 35, the rolled book has no room and is
        // dropped.
        for (int i = 1; i < 36; i++) {
            STEVE.method_31548().field_7547.set(i, new class_1799(class_1802.field_8598));
        }
        String opened = use();
        assertTrue(opened.contains("[Steve drops] 1 minecraft:enchanted_book"));
        assertTrue(opened.contains("Inventory full!"));

        // Same bag id, so the item Steve holds now resolves to this table of exactly one roll of
        // 10 fossil bags.
        useBags("enchanted_book_bag.json", "{\"displayName\": \"E\", \"minRolls\": 1, \"maxRolls\": 1, \"lootEntries\": "
                + "[{\"item\": \"cobblemon_lootbags:fossil_bag\", \"minCount\": 10, \"maxCount\": 10, \"weight\": 1}]}");
        run(CONSOLE, "lootbag give Steve enchanted_book_bag");
        for (int i = 1; i < 36; i++) {
            // Slots 1 to 34 hold full stacks and slot 35 holds 60, so 4 of the 10 top slot 35 up
            // to 64 and the other 6 are dropped.
            STEVE.method_31548().field_7547.set(i, new class_1799(ModItems.getItem("fossil_bag"), i < 35 ? 64 : 60));
        }
        opened = use();
        assertEquals(64, slot(35).method_7947());
        assertTrue(opened.contains("[Steve drops] 6 cobblemon_lootbags:fossil_bag"));
    }

    @Test
    void aBagWhoseConfigIsGoneOrWhoseRollSkipsAnUnknownItemToNothingIsNotUsedUp() throws Exception {
        run(CONSOLE, "lootbag give Steve enchanted_book_bag");
        // The new folder has only fossil_bag, so the held enchanted_book_bag has no config.
        useBags("fossil_bag.json", "{\"displayName\": \"F\", \"lootEntries\": []}");
        assertTrue(use().contains("no longer exists"));
        // The only entry names an unknown item, so the roll yields nothing.
        useBags("enchanted_book_bag.json", "{\"displayName\": \"E\", \"minRolls\": 1, \"maxRolls\": 1, \"lootEntries\": "
                + "[{\"item\": \"cobblemon:no_such_item\", \"minCount\": 1, \"maxCount\": 1, \"weight\": 1}]}");
        assertTrue(use().contains("The loot bag was empty"));
        // Neither failed open used the bag up.
        assertEquals(1, slot(0).method_7947());
    }

    @Test
    void enchantmentsAreStoredOnBooksAndAppliedOnOtherItemsAnUnknownOneLeftOut() {
        // Both forms of the entry's nbt text give stored enchantments on a book: a component list
        // in brackets, or enchant:id:level.
        assertEquals("{minecraft:protection=4}", stored(rollOne("minecraft:enchanted_book",
                "[minecraft:stored_enchantments={levels:{\"minecraft:protection\":4}}]")));
        assertEquals("{minecraft:mending=1}", stored(rollOne("minecraft:enchanted_book", "enchant:minecraft:mending:1")));
        // On an item other than a book, enchant: entries become its own enchantments and its
        // stored ones stay empty; the unknown enchantment is left out, and entries are split on
        // ';'.
        class_1799 bag = rollOne("cobblemon_lootbags:fossil_bag", "enchant:minecraft:sharpness:5;enchant:minecraft:no_such:1");
        assertEquals("{minecraft:sharpness=5}", bag.method_58657().toString());
        assertEquals("{}", stored(bag));
    }

    @Test
    void rollsAndCountsStayWithinTheirBounds() {
        LootBagConfig config = table(1, 3, new LootEntry("cobblemon_lootbags:fossil_bag", null, 2, 5, 1));
        // Answering bound - 1 picks the top of each range, giving 3 rolls of 5 each; answering 0
        // picks the bottom, giving 1 roll of 2. Each roll yields its own stack.
        List<class_1799> most = roll(bound -> bound - 1, config);
        List<class_1799> least = roll(bound -> 0, config);
        assertEquals(3, most.size());
        assertEquals(5, most.get(0).method_7947());
        assertEquals(1, least.size());
        assertEquals(2, least.get(0).method_7947());
    }

    @Test
    void aTableWhoseWeightsAddUpToZeroGivesNothing() {
        // A single entry of weight 0 makes the total weight 0, so even one roll gives an empty
        // list.
        assertTrue(roll(bound -> 0, table(1, 1, new LootEntry("minecraft:enchanted_book", null, 1, 1, 0))).isEmpty());
    }

    @Test
    void tooltipShowsTheLoreABlankLineAndHowToOpen() {
        List<class_2561> tooltip = new ArrayList<>();
        class_1799 bag = ModItems.createLootBagStack("fossil_bag", 1);
        // Called with a null world and a null tooltip type; the expected list is two lore lines, a
        // gray hint, a blank line and a gold hint.
        bag.method_7909().method_7851(bag, null, tooltip, null);
        assertEquals(List.of("§8A dusty satchel containing", "§8ancient fossilized remains...", "§7Right-click to open!",
                "", "§6Right-click to open!"), tooltip.stream().map(class_2561::getString).toList());
    }

    @Test
    void bagsGlintAsTheirConfigSays() {
        assertTrue(ModItems.createLootBagStack("legendary_bag", 1).method_7958());
        assertFalse(ModItems.createLootBagStack("fossil_bag", 1).method_7958());
    }

    @Test
    void theCreativeTabHoldsEveryBagWithTheFirstAsItsIcon() {
        // The tab is looked up in the registry by id; its icon is held_item_bag and it holds one
        // stack per default bag, 7 in all.
        class_1761 tab = class_7923.field_44687.method_10223(class_2960.method_60655("cobblemon_lootbags", "loot_bags"));
        assertEquals("§6Cobblemon Loot Bags", tab.method_7737().getString());
        assertTrue(tab.method_7747().method_31574(ModItems.getItem("held_item_bag")));
        assertEquals(7, tab.method_47313().size());
    }

    /**
     * A config whose only varying parts are its roll range and entries; every other field is fixed
     * so a test controls just the table.
     */
    private static LootBagConfig table(int minRolls, int maxRolls, LootEntry... entries) {
        return new LootBagConfig("Test", List.of(), "test", false, null, List.of(entries), minRolls, maxRolls, null, false);
    }

    private static List<class_1799> roll(class_5819 random, LootBagConfig config) {
        return LootRoller.rollLoot(config, random, SERVER.method_30002());
    }

    /**
     * One roll of a single entry with count 1 and weight 1, so the result always has exactly one
     * stack.
     */
    private static class_1799 rollOne(String item, String nbt) {
        return roll(bound -> 0, table(1, 1, new LootEntry(item, nbt, 1, 1, 1))).get(0);
    }

    /**
     * The default passed as second argument is what a stack without the component gives; it prints
     * as {}, as the fossil bag case shows.
     */
    private static String stored(class_1799 stack) {
        return stack.method_57825(class_9334.field_49643, class_9304.field_49385).toString();
    }
}
