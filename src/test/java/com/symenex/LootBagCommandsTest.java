/*
 * Drives the lootbag command tree and the config loader through the one shared server from
 * ServerTest, then checks the captured output, Steve's inventory and the loaded bag map. Tests
 * that change the config folder rely on the after-each restore, or delete their own file, so each
 * test starts from the seven default bags.
 */
package com.symenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.symenex.config.LootBagConfigManager;
import com.symenex.item.LootBagItem;
import com.symenex.item.ModItems;

import java.nio.file.Files;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class LootBagCommandsTest extends ServerTest {
    /**
     * A valid bag with no loot entries: it still counts as a bag, which the counts of 8 below
     * measure.
     */
    private static final String EMPTY_BAG = "{\"displayName\": \"Extra\", \"lootEntries\": []}";

    @Test
    void startWritesTheDefaultsRegistersTheItemsAndReloadsOnceTheServerHasStarted() throws Exception {
        // Starting the server wrote the seven default bag files into the config folder.
        try (var files = Files.list(configFile(""))) {
            assertEquals(7, files.count());
        }
        assertEquals(7, LootBagConfigManager.getLootBags().size());
        assertInstanceOf(LootBagItem.class, class_7923.field_41178.method_10223(class_2960.method_60655("cobblemon_lootbags", "fossil_bag")));

        // Firing SERVER_STARTED reloads the folder, so the extra file gives 7 + 1 = 8 bags; the
        // file is deleted at once so the after-each reload sees only the defaults.
        Files.writeString(configFile("extra_bag.json"), EMPTY_BAG);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(SERVER);
        Files.delete(configFile("extra_bag.json"));
        assertEquals(8, LootBagConfigManager.getLootBags().size());
    }

    @Test
    void aFolderOfBagsLoadsEachFileAndSkipsABrokenOne() throws Exception {
        useBags("my_bag.json", EMPTY_BAG, "broken.json", "{ not json");
        assertEquals(Set.of("my_bag"), LootBagConfigManager.getLootBags().keySet());
        // The broken file is skipped while my_bag loads, yet give still reports that no item could
        // be made for it.
        assertTrue(run(CONSOLE, "lootbag give Steve my_bag").contains("Failed to create loot bag item for: my_bag"));
    }

    @Test
    void giveGivesTheAmountOrOne() {
        assertTrue(run(CONSOLE, "lootbag give Steve enchanted_book_bag 2").contains("Gave 2x §9Enchanted Book Randomizer to Steve"));
        run(CONSOLE, "lootbag give Steve enchanted_book_bag");
        // Giving 2 and then no amount stacks into slot 0 as 2 + 1 = 3, so the default amount is 1.
        assertTrue(slot(0).method_31574(ModItems.getItem("enchanted_book_bag")));
        assertEquals(3, slot(0).method_7947());
        // Slot 0 holds the bags and slots 1 to 35 get books, so neither fossil bag fits and both
        // are dropped.
        for (int i = 1; i < 36; i++) {
            STEVE.method_31548().field_7547.set(i, new class_1799(class_1802.field_8598));
        }
        assertTrue(run(CONSOLE, "lootbag give Steve fossil_bag 2").contains("[Steve drops] 2 cobblemon_lootbags:fossil_bag"));
    }

    @Test
    void giveRefusesAnUnknownBagANonOperatorAndAnAmountOutOfRange() {
        assertTrue(run(CONSOLE, "lootbag give Steve no_such_bag").contains("Unknown loot bag: no_such_bag"));
        // A level-0 source fails the command's requirement, so the dispatcher finds no node for
        // lootbag.
        assertTrue(run(new class_2168(SERVER, 0), "lootbag give Steve fossil_bag").contains("Unknown or incomplete command"));
        assertTrue(run(CONSOLE, "lootbag give Steve fossil_bag 0").contains("must not be less than 1"));
        assertTrue(run(CONSOLE, "lootbag give Steve fossil_bag 65").contains("must not be more than 64"));
        assertTrue(slot(0).method_7960());
    }

    @Test
    void listShowsEachBagOrNone() throws Exception {
        String list = run(CONSOLE, "lootbag list");
        // Seven bags, one line each, plus one more line.
        assertEquals(8, list.lines().count());
        assertTrue(list.contains("§eenchanted_book_bag §7- §9Enchanted Book Randomizer §7(25 items)"));
        useBags("broken.json", "{");
        assertTrue(run(CONSOLE, "lootbag list").contains("No loot bags configured."));
    }

    @Test
    void reloadPicksUpANewFile() throws Exception {
        Files.writeString(configFile("extra_bag.json"), EMPTY_BAG);
        String reloaded = run(CONSOLE, "lootbag reload");
        Files.delete(configFile("extra_bag.json"));
        assertTrue(reloaded.contains("Found 8 bag type(s)."));
    }

    @Test
    void bagIdsComplete() throws Exception {
        // The trailing space leaves an empty last word, so every one of the seven ids is offered.
        List<String> ids = SERVER.method_3734().method_9235().getCompletionSuggestions("lootbag give Steve ", CONSOLE).getList();
        assertEquals(7, ids.size());
        assertTrue(ids.contains("enchanted_book_bag"));
    }
}
