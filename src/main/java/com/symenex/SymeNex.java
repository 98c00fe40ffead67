/*
 * Mod entry point that loads loot bag configurations, registers items and builds the admin
 * /lootbag command tree with give, reload and list subcommands. Configurations are loaded during
 * initialization, again once the server has started, and again whenever the reload subcommand
 * runs. Every handler calls LootBagConfigManager.getLootBags each time it runs instead of holding
 * the map, so tab completion, listing and giving all use the most recent load. Giving looks up the
 * bag ID, builds a stack through ModItems and inserts it into the target player's inventory,
 * passing any remainder to method_7328.
 */
package com.symenex;

import com.symenex.config.LootBagConfigManager;
import com.symenex.item.ModItems;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SymeNex implements ModInitializer {
    /**
     * Also names the shared logger, so every log line from this class carries this ID.
     */
    public static final String MOD_ID = "cobblemon_lootbags";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    
    @Override
    public void onInitialize() {
        LOGGER.info("Cobblemon Loot Bags initializing...");
        
        // Load configuration
        LootBagConfigManager.loadConfig();
        
        // Register items
        ModItems.registerItems();
        
        // Reload configuration once the server has started
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            LOGGER.info("Reloading loot bag configurations...");
            LootBagConfigManager.loadConfig();
        });
        
        // Register commands
        registerCommands();
        
        // Counts the bags from the load at the top of this method, because the server-start reload
        // has not run yet at this point.
        LOGGER.info("Cobblemon Loot Bags loaded with {} loot bag type(s)!", LootBagConfigManager.getLootBags().size());
    }
    
    private void registerCommands() {
        // The callback hands over the dispatcher to register into; registryAccess and environment
        // are not used.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // Tab-complete bag IDs from loaded configs
            SuggestionProvider<class_2168> bagSuggestions = (ctx, builder) -> {
                // Keys are read on each suggestion request, so IDs added by a reload appear
                // without re-registering; suggestions do not restrict input, so giveLootBag still
                // rejects unknown IDs itself.
                LootBagConfigManager.getLootBags().keySet().forEach(builder::suggest);
                return builder.buildFuture();
            };

            // The requires check sits on the root node, so it gates give, reload and list alike.
            dispatcher.register(class_2170.method_9247("lootbag")
                    .requires(source -> source.method_9259(2))
                    
                    // /lootbag give <player> <bag_id> [amount]
                    .then(class_2170.method_9247("give")
                            .then(class_2170.method_9244("player", class_2186.method_9305())
                                    .then(class_2170.method_9244("bag_id", StringArgumentType.word())
                                            .suggests(bagSuggestions)
                                            .then(class_2170.method_9244("amount", IntegerArgumentType.integer(1, 64))
                                                    .executes(ctx -> {
                                                        // The amount node only accepts 1 to 64, so Brigadier
                                                        // rejects out-of-range values before this handler
                                                        // runs.
                                                        class_3222 target = class_2186.method_9315(ctx, "player");
                                                        String bagId = StringArgumentType.getString(ctx, "bag_id");
                                                        int amount = IntegerArgumentType.getInteger(ctx, "amount");
                                                        return giveLootBag(ctx.getSource(), target, bagId, amount);
                                                    }))
                                            .executes(ctx -> {
                                                // Runs when the optional amount is omitted, giving a
                                                // single bag, so "/lootbag give Steve rare" gives
                                                // one bag.
                                                class_3222 target = class_2186.method_9315(ctx, "player");
                                                String bagId = StringArgumentType.getString(ctx, "bag_id");
                                                return giveLootBag(ctx.getSource(), target, bagId, 1);
                                            })
                                    )))
                    
                    // /lootbag reload
                    .then(class_2170.method_9247("reload")
                            .executes(ctx -> {
                                LootBagConfigManager.loadConfig();
                                ctx.getSource().method_9226(() -> class_2561.method_43470("§aLoot bag configurations reloaded! Found " +
                                        LootBagConfigManager.getLootBags().size() + " bag type(s)."), true);
                                // Returning 1 reports one successful run to the dispatcher.
                                return 1;
                            }))
                    
                    // /lootbag list
                    .then(class_2170.method_9247("list")
                            .executes(ctx -> {
                                var bags = LootBagConfigManager.getLootBags();
                                if (bags.isEmpty()) {
                                    ctx.getSource().method_9226(() -> class_2561.method_43470("§cNo loot bags configured."), false);
                                } else {
                                    ctx.getSource().method_9226(() -> class_2561.method_43470("§6=== Loot Bags ==="), false);
                                    // Each line shows ID, display name and entry count, so a bag
                                    // "rare" named "Rare Bag" with 5 loot entries prints "rare -
                                    // Rare Bag (5 items)".
                                    bags.forEach((id, cfg) -> ctx.getSource().method_9226(
                                            () -> class_2561.method_43470("§e" + id + " §7- " + cfg.displayName() +
                                                    " §7(" + cfg.lootEntries().size() + " items)"), false));
                                }
                                return 1;
                            }))
            );
        });
    }

    /**
     * Returns 1 on success and 0 when the ID is not in the loaded map or ModItems returns an empty
     * stack, sending an error through method_9213 in both failure cases.
     */
    private int giveLootBag(class_2168 source, class_3222 player, String bagId, int amount) {
        var config = LootBagConfigManager.getLootBags().get(bagId);
        if (config == null) {
            source.method_9213(class_2561.method_43470("§cUnknown loot bag: " + bagId));
            return 0;
        }

        class_1799 stack = ModItems.createLootBagStack(bagId, amount);
        if (stack.method_7960()) {
            source.method_9213(class_2561.method_43470("§cFailed to create loot bag item for: " + bagId));
            return 0;
        }

        // If method_7394 returns false, or returns true but leaves part of the stack unplaced,
        // whatever remains in stack is passed to method_7328.
        if (!player.method_31548().method_7394(stack) || !stack.method_7960()) {
            player.method_7328(stack, false);
        }
        // Reports the requested amount whether the bags went into the inventory or through
        // method_7328.
        source.method_9226(() -> class_2561.method_43470("§aGave " + amount + "x " + config.displayName() +
                " to " + player.method_5477().getString()), true);
        return 1;
    }
}
