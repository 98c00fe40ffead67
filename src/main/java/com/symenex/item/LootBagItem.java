/*
 * Implements a loot bag item whose behavior comes from the LootBagConfig found under its bagId,
 * looked up afresh on each use, tooltip build and glint check. Using it has LootRoller roll
 * rewards, optionally plays the configured open sound, lists every reward in chat, hands over
 * copies with any leftover dropped, and then takes one bag from the held stack. A missing config
 * or an empty roll returns early and leaves the stack as it was.
 */
package com.symenex.item;

import com.symenex.SymeNex;
import com.symenex.config.LootBagConfig;
import com.symenex.config.LootBagConfigManager;
import com.symenex.loot.LootRoller;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

public class LootBagItem extends class_1792 {
    /**
     * Key into LootBagConfigManager, so edits to that config entry apply to this item without
     * registering it again.
     */
    private final String bagId;

    public LootBagItem(class_1792.class_1793 settings, String bagId) {
        super(settings);
        this.bagId = bagId;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Everything past this return casts world and user to the serverWorld and player types, so
        // that path runs only when this check is false.
        if (world.method_8608()) {
            return class_1271.method_22427(stack);
        }

        class_3222 player = (class_3222) user;
        class_3218 serverWorld = (class_3218) world;

        // Get the bag config
        LootBagConfig config = LootBagConfigManager.getBag(bagId);
        if (config == null) {
            player.method_7353(class_2561.method_43470("§cThis loot bag type no longer exists in the config!"), false);
            return class_1271.method_22431(stack);
        }

        // Roll for loot
        List<class_1799> rewards = LootRoller.rollLoot(config, world.method_8409(), serverWorld);

        // Handle empty bag
        if (rewards.isEmpty()) {
            // Rewards are empty when the config has no entries, zero total weight or zero rolls,
            // or when every rolled entry gave an empty stack.
            player.method_7353(class_2561.method_43470("§cThe loot bag was empty... bad luck!"), false);
            return class_1271.method_22431(stack);
        }

        // Play open sound if configured
        if (config.openSound() != null && !config.openSound().isEmpty()) {
            try {
                // A malformed id throws and is only logged below, and an unregistered one gives
                // null and plays nothing, so a bad sound never blocks opening.
                class_2960 soundId = class_2960.method_60654(config.openSound());
                class_3414 sound = class_7923.field_41172.method_10223(soundId);
                if (sound != null) {
                    world.method_43128(null,
                        player.method_23317(), player.method_23318(), player.method_23321(),
                        sound, class_3419.field_15248, 1.0f, 1.0f);
                }
            } catch (Exception e) {
                SymeNex.LOGGER.warn("Invalid sound ID: {}", config.openSound());
            }
        }

        // Give loot to player and show what was received
        player.method_7353(class_2561.method_43470("§6§l✦ §e" + config.displayName() + " §6§l✦"), false);
        player.method_7353(class_2561.method_43470("§7You received:"), false);

        for (class_1799 reward : rewards) {
            String itemName = reward.method_7964().getString();
            int count = reward.method_7947();
            player.method_7353(class_2561.method_43470("  §a+ " + count + "x §f" + itemName), false);

            class_1799 given = reward.method_7972();
            // The copy is dropped if the insert returns false or the copy is still not empty
            // afterwards, so after a partial insert only the remainder is dropped.
            if (!player.method_31548().method_7394(given) || !given.method_7960()) {
                player.method_7328(given, false);
                player.method_7353(class_2561.method_43470("§eInventory full! Item dropped on the ground."), false);
            }
        }

        // Consume the loot bag
        stack.method_7934(1);

        return class_1271.method_22427(stack);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // A missing config or null lore only skips the custom lines; the blank spacer and the
        // usage hint are added either way.
        LootBagConfig config = LootBagConfigManager.getBag(bagId);
        if (config != null && config.lore() != null) {
            for (String line : config.lore()) {
                tooltip.add(class_2561.method_43470(line));
            }
        }
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§6Right-click to open!"));
    }

    public boolean method_7886(class_1799 stack) {
        LootBagConfig config = LootBagConfigManager.getBag(bagId);
        return config != null && config.glint();
    }
}
