/*
 * Keeps the mod's loot bag definitions in a static, insertion-ordered map, filled from JSON files
 * in a per-mod folder under the Fabric config directory. loadConfig must run before getLootBags or
 * getBag return anything. It clears the map, creates the folder, writes seven built-in bag files
 * when no .json name is present, then parses each matching file through loadBagFile. Each parsed
 * config is keyed by its file name minus the .json part, so file names act as bag ids. Default
 * generation and loading share one pretty-printing Gson instance, and read or write failures are
 * logged per file rather than thrown.
 */
package com.symenex.config;

import com.symenex.SymeNex;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Has only static members, so the registry and the Gson instance are shared by every caller in the
 * process.
 */
public class LootBagConfigManager {

    /**
     * Used both to write the defaults and to parse every file. Pretty printing only changes how
     * the generated files are laid out on disk, since parsing ignores whitespace.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Registry of loaded bags keyed by id. LinkedHashMap keeps the order in which files were
     * loaded, which is the directory stream's order, so getLootBags iterates in that order rather
     * than sorted. It is not synchronized, and all access goes through the static methods here.
     */
    private static final Map<String, LootBagConfig> LOOT_BAGS = new LinkedHashMap<>();

    /**
     * Resolves a subfolder named after the mod id inside the loader's config directory. It is
     * recomputed on each call rather than cached.
     */
    public static Path getConfigDir() {
        return FabricLoader.getInstance().getConfigDir().resolve(SymeNex.MOD_ID);
    }

    /**
     * Rebuilds the registry from disk and may be called again to reload. The steps run in a fixed
     * order: create the folder, generate defaults only when needed, then load. This order means
     * freshly written defaults are picked up in the same call. After a failure the map may be
     * empty or partial, and nothing is thrown to the caller.
     */
    public static void loadConfig() {
        // Clearing first means a reload drops bags whose files were deleted and never mixes stale
        // entries with new ones. Because it happens before the folder check, a failed directory
        // creation leaves no bags at all.
        LOOT_BAGS.clear();
        Path configDir = getConfigDir();

        try {
            // createDirectories succeeds without error when the folder already exists, so this
            // step repeats harmlessly on every reload.
            Files.createDirectories(configDir);
        } catch (IOException e) {
            SymeNex.LOGGER.error("Failed to create config directory", e);
            // Returning here skips both generation and loading, since neither can work without the
            // folder.
            return;
        }

        // Check if directory has any JSON files — generate defaults if empty
        try (Stream<Path> files = Files.list(configDir)) {
            // Checks only the name suffixes of direct children, and anyMatch stops at the first
            // hit. A single user file such as custom.json is enough to suppress all defaults.
            // Deleting one default file while others remain therefore never regenerates it.
            boolean hasConfigs = files
                    .anyMatch(p -> p.toString().endsWith(".json"));

            // Defaults are written before the load loop below opens its directory stream, so they
            // are loaded in this same call.
            if (!hasConfigs) {
                generateDefaults(configDir);
            }
        } catch (IOException e) {
            // A scan failure is only logged and loading still proceeds, so an unreadable listing
            // does not abort the whole load.
            SymeNex.LOGGER.error("Failed to scan config directory", e);
        }

        // Load all JSON configs
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(configDir, "*.json")) {
            // Each file is handled on its own. loadBagFile catches its own errors, so one
            // malformed file does not stop the rest from loading.
            for (Path file : stream) {
                loadBagFile(file);
            }
        } catch (IOException e) {
            SymeNex.LOGGER.error("Failed to read config directory", e);
        }

        // Counts only entries actually stored, so empty or failed files are not included in the
        // total.
        SymeNex.LOGGER.info("Loaded {} loot bag type(s)", LOOT_BAGS.size());
    }

    /**
     * Parses one file into a LootBagConfig and registers it under an id derived from the file
     * name. Every exception, including Gson's runtime parse errors, is caught and logged, so the
     * caller's loop keeps going.
     */
    private static void loadBagFile(Path file) {
        try (Reader reader = Files.newBufferedReader(file)) {
            // Gson matches JSON fields to LootBagConfig by field name and ignores JSON fields it
            // does not recognise.
            LootBagConfig config = GSON.fromJson(reader, LootBagConfig.class);
            // fromJson returns null when the file is empty or only whitespace, which would
            // otherwise fail on lootEntries() below.
            if (config == null) {
                SymeNex.LOGGER.warn("Empty config file: {}", file.getFileName());
                return;
            }
            // replace removes every occurrence of .json, not just the suffix: pokeball_bag.json
            // becomes pokeball_bag, and a.json.json becomes a. Ids are case-sensitive and come
            // only from the file name, never from anything inside the JSON.
            String id = file.getFileName().toString().replace(".json", "");
            // put replaces any earlier bag with the same id, so when two file names reduce to the
            // same id, the file read later wins.
            LOOT_BAGS.put(id, config);
            SymeNex.LOGGER.info("Loaded loot bag: {} ({} entries)", id, config.lootEntries().size());
        } catch (Exception e) {
            // Catching Exception rather than only IOException also covers malformed JSON and type
            // mismatches, which Gson reports as runtime exceptions.
            SymeNex.LOGGER.error("Failed to load loot bag config: {}", file.getFileName(), e);
        }
    }

    /**
     * Builds seven built-in bag definitions in memory and writes each to its own file. Each
     * LootEntry passes, in order, the item id, a component string (null for plain items),
     * minCount, maxCount and weight. For example, the poke ball entry has minCount 3, maxCount 10
     * and weight 50, while the master ball has 1, 1 and 1. Only the enchanted book entries set a
     * component string, one bracketed stored_enchantments value per book. Nothing here touches
     * LOOT_BAGS; loadConfig reads the files afterwards.
     */
    private static void generateDefaults(Path configDir) {
        SymeNex.LOGGER.info("Generating default loot bag configs...");

        // ── Held Item Bag ──
        LootBagConfig heldItem = new LootBagConfig(
            "§6Held-Item Randomizer",
            List.of("§eA pouch brimming with useful", "§eheld items for your Pokémon!", "§7Right-click to open!"),
            "held_item", false, null,
            List.of(
                new LootEntry("cobblemon:choice_band", null, 1, 1, 12),
                new LootEntry("cobblemon:choice_scarf", null, 1, 1, 12),
                new LootEntry("cobblemon:choice_specs", null, 1, 1, 12),
                new LootEntry("cobblemon:leftovers", null, 1, 1, 15),
                new LootEntry("cobblemon:assault_vest", null, 1, 1, 10),
                new LootEntry("cobblemon:focus_sash", null, 1, 1, 12),
                new LootEntry("cobblemon:heavy_duty_boots", null, 1, 1, 10),
                new LootEntry("cobblemon:rocky_helmet", null, 1, 1, 10),
                new LootEntry("cobblemon:safety_goggles", null, 1, 1, 8),
                new LootEntry("cobblemon:eviolite", null, 1, 1, 8),
                new LootEntry("cobblemon:life_orb", null, 1, 1, 12),
                new LootEntry("cobblemon:expert_belt", null, 1, 1, 10),
                new LootEntry("cobblemon:muscle_band", null, 1, 1, 10),
                new LootEntry("cobblemon:wise_glasses", null, 1, 1, 10),
                new LootEntry("cobblemon:scope_lens", null, 1, 1, 8),
                new LootEntry("cobblemon:destiny_knot", null, 1, 1, 10),
                new LootEntry("cobblemon:lucky_egg", null, 1, 1, 10),
                new LootEntry("cobblemon:exp_share", null, 1, 1, 10),
                new LootEntry("cobblemon:light_clay", null, 1, 1, 8),
                new LootEntry("cobblemon:weakness_policy", null, 1, 1, 6),
                new LootEntry("cobblemon:blunder_policy", null, 1, 1, 6),
                new LootEntry("cobblemon:flame_orb", null, 1, 1, 6),
                new LootEntry("cobblemon:toxic_orb", null, 1, 1, 6),
                new LootEntry("cobblemon:loaded_dice", null, 1, 1, 6),
                new LootEntry("cobblemon:throat_spray", null, 1, 1, 6)
            ),
            1, 3, "minecraft:entity.player.levelup", false
        );

        // ── Pokeball Bag ──
        LootBagConfig pokeball = new LootBagConfig(
            "§c§lPoké§f§lBall §c§lRandomizer",
            List.of("§eA bag stuffed with all kinds", "§eof Poké Balls!", "§7Right-click to open!"),
            "pokeball", false, null,
            List.of(
                new LootEntry("cobblemon:poke_ball", null, 3, 10, 50),
                new LootEntry("cobblemon:great_ball", null, 2, 8, 35),
                new LootEntry("cobblemon:ultra_ball", null, 1, 5, 20),
                new LootEntry("cobblemon:master_ball", null, 1, 1, 1),
                new LootEntry("cobblemon:timer_ball", null, 1, 4, 15),
                new LootEntry("cobblemon:dusk_ball", null, 1, 4, 15),
                new LootEntry("cobblemon:net_ball", null, 1, 4, 15),
                new LootEntry("cobblemon:dive_ball", null, 1, 4, 15),
                new LootEntry("cobblemon:repeat_ball", null, 1, 4, 12),
                new LootEntry("cobblemon:quick_ball", null, 1, 3, 12),
                new LootEntry("cobblemon:luxury_ball", null, 1, 3, 10),
                new LootEntry("cobblemon:heal_ball", null, 1, 4, 12),
                new LootEntry("cobblemon:nest_ball", null, 1, 4, 12),
                new LootEntry("cobblemon:safari_ball", null, 1, 2, 5),
                new LootEntry("cobblemon:sport_ball", null, 1, 2, 5),
                new LootEntry("cobblemon:dream_ball", null, 1, 2, 5),
                new LootEntry("cobblemon:beast_ball", null, 1, 2, 3),
                new LootEntry("cobblemon:friend_ball", null, 1, 2, 8),
                new LootEntry("cobblemon:moon_ball", null, 1, 2, 6),
                new LootEntry("cobblemon:love_ball", null, 1, 2, 6),
                new LootEntry("cobblemon:level_ball", null, 1, 2, 6),
                new LootEntry("cobblemon:lure_ball", null, 1, 2, 6),
                new LootEntry("cobblemon:heavy_ball", null, 1, 2, 6),
                new LootEntry("cobblemon:fast_ball", null, 1, 2, 6)
            ),
            2, 4, "minecraft:entity.player.levelup", false
        );

        // ── Fossil Bag ──
        LootBagConfig fossil = new LootBagConfig(
            "§7Fossil Randomizer",
            List.of("§8A dusty satchel containing", "§8ancient fossilized remains...", "§7Right-click to open!"),
            "fossil", false, null,
            List.of(
                new LootEntry("cobblemon:helix_fossil", null, 1, 1, 10),
                new LootEntry("cobblemon:dome_fossil", null, 1, 1, 10),
                new LootEntry("cobblemon:old_amber", null, 1, 1, 8),
                new LootEntry("cobblemon:root_fossil", null, 1, 1, 10),
                new LootEntry("cobblemon:claw_fossil", null, 1, 1, 10),
                new LootEntry("cobblemon:skull_fossil", null, 1, 1, 10),
                new LootEntry("cobblemon:armor_fossil", null, 1, 1, 10),
                new LootEntry("cobblemon:cover_fossil", null, 1, 1, 10),
                new LootEntry("cobblemon:plume_fossil", null, 1, 1, 10),
                new LootEntry("cobblemon:jaw_fossil", null, 1, 1, 10),
                new LootEntry("cobblemon:sail_fossil", null, 1, 1, 10),
                new LootEntry("cobblemon:fossilized_bird", null, 1, 1, 8),
                new LootEntry("cobblemon:fossilized_fish", null, 1, 1, 8),
                new LootEntry("cobblemon:fossilized_drake", null, 1, 1, 8),
                new LootEntry("cobblemon:fossilized_dino", null, 1, 1, 8)
            ),
            1, 2, "minecraft:block.gravel.break", false
        );

        // ── Legendary Item Bag ──
        LootBagConfig legendary = new LootBagConfig(
            "§5Legendary Item Randomizer",
            List.of("§dA shimmering pouch radiating", "§dwith legendary power!", "§7Right-click to open!"),
            "legendary", true, null,
            List.of(
                new LootEntry("mega_showdown:dna_splicer", null, 1, 1, 15),
                new LootEntry("mega_showdown:red_orb", null, 1, 1, 8),
                new LootEntry("mega_showdown:blue_orb", null, 1, 1, 8),
                new LootEntry("mega_showdown:lustrous_globe", null, 1, 1, 8),
                new LootEntry("mega_showdown:adamant_crystal", null, 1, 1, 8),
                new LootEntry("mega_showdown:griseous_core", null, 1, 1, 8),
                new LootEntry("mega_showdown:n_solarizer", null, 1, 1, 15),
                new LootEntry("mega_showdown:n_lunarizer", null, 1, 1, 15),
                new LootEntry("mega_showdown:gracidea_flower", null, 1, 1, 20),
                new LootEntry("mega_showdown:deoxys_meteorite", null, 1, 1, 20),
                new LootEntry("mega_showdown:rusted_sword", null, 1, 1, 20),
                new LootEntry("mega_showdown:rusted_shield", null, 1, 1, 20),
                new LootEntry("cobblemon:scroll_of_darkness", null, 1, 1, 20),
                new LootEntry("cobblemon:scroll_of_waters", null, 1, 1, 20),
                new LootEntry("mega_showdown:prison_bottle", null, 1, 1, 20),
                new LootEntry("mega_showdown:star_core", null, 1, 1, 3),
                new LootEntry("mega_showdown:legend_plate", null, 1, 1, 3),
                new LootEntry("mega_showdown:draco_plate", null, 1, 1, 3),
                new LootEntry("mega_showdown:dread_plate", null, 1, 1, 3),
                new LootEntry("mega_showdown:earth_plate", null, 1, 1, 3),
                new LootEntry("mega_showdown:fist_plate", null, 1, 1, 3),
                new LootEntry("mega_showdown:flame_plate", null, 1, 1, 3),
                new LootEntry("mega_showdown:icicle_plate", null, 1, 1, 3),
                new LootEntry("mega_showdown:insect_plate", null, 1, 1, 3),
                new LootEntry("mega_showdown:iron_plate", null, 1, 1, 3),
                new LootEntry("mega_showdown:meadow_plate", null, 1, 1, 3),
                new LootEntry("mega_showdown:mind_plate", null, 1, 1, 3),
                new LootEntry("mega_showdown:pixie_plate", null, 1, 1, 3),
                new LootEntry("mega_showdown:sky_plate", null, 1, 1, 3),
                new LootEntry("mega_showdown:splash_plate", null, 1, 1, 3),
                new LootEntry("mega_showdown:spooky_plate", null, 1, 1, 3),
                new LootEntry("mega_showdown:stone_plate", null, 1, 1, 3),
                new LootEntry("mega_showdown:toxic_plate", null, 1, 1, 3),
                new LootEntry("mega_showdown:zap_plate", null, 1, 1, 3)
            ),
            1, 2, "minecraft:ui.toast.challenge_complete", true
        );

        // ── Battle Item Bag ──
        LootBagConfig battleItem = new LootBagConfig(
            "§bBattle-Item Randomizer",
            List.of("§3A crackling pouch of battle", "§3gems, crystals, and tera shards!", "§7Right-click to open!"),
            "battle_item", true, null,
            List.of(
                new LootEntry("cobblemon:normal_gem", null, 1, 2, 8),
                new LootEntry("cobblemon:fire_gem", null, 1, 2, 8),
                new LootEntry("cobblemon:water_gem", null, 1, 2, 8),
                new LootEntry("cobblemon:electric_gem", null, 1, 2, 8),
                new LootEntry("cobblemon:grass_gem", null, 1, 2, 8),
                new LootEntry("cobblemon:ice_gem", null, 1, 2, 8),
                new LootEntry("cobblemon:fighting_gem", null, 1, 2, 8),
                new LootEntry("cobblemon:poison_gem", null, 1, 2, 8),
                new LootEntry("cobblemon:ground_gem", null, 1, 2, 8),
                new LootEntry("cobblemon:flying_gem", null, 1, 2, 8),
                new LootEntry("cobblemon:psychic_gem", null, 1, 2, 8),
                new LootEntry("cobblemon:bug_gem", null, 1, 2, 8),
                new LootEntry("cobblemon:rock_gem", null, 1, 2, 8),
                new LootEntry("cobblemon:ghost_gem", null, 1, 2, 8),
                new LootEntry("cobblemon:dragon_gem", null, 1, 2, 8),
                new LootEntry("cobblemon:dark_gem", null, 1, 2, 8),
                new LootEntry("cobblemon:steel_gem", null, 1, 2, 8),
                new LootEntry("cobblemon:fairy_gem", null, 1, 2, 8),
                new LootEntry("cobblemon:fire_tera_shard", null, 1, 3, 6),
                new LootEntry("cobblemon:water_tera_shard", null, 1, 3, 6),
                new LootEntry("cobblemon:grass_tera_shard", null, 1, 3, 6),
                new LootEntry("cobblemon:electric_tera_shard", null, 1, 3, 6),
                new LootEntry("cobblemon:ice_tera_shard", null, 1, 3, 6),
                new LootEntry("cobblemon:fighting_tera_shard", null, 1, 3, 6),
                new LootEntry("cobblemon:dragon_tera_shard", null, 1, 3, 6),
                new LootEntry("cobblemon:dark_tera_shard", null, 1, 3, 6),
                new LootEntry("cobblemon:fairy_tera_shard", null, 1, 3, 6),
                new LootEntry("cobblemon:steel_tera_shard", null, 1, 3, 6),
                new LootEntry("cobblemon:terrain_extender", null, 1, 1, 5),
                new LootEntry("cobblemon:room_service", null, 1, 1, 5),
                new LootEntry("cobblemon:eject_button", null, 1, 1, 5),
                new LootEntry("cobblemon:eject_pack", null, 1, 1, 5),
                new LootEntry("cobblemon:red_card", null, 1, 1, 5)
            ),
            2, 4, "minecraft:block.amethyst_block.chime", true
        );

        // ── Evolution Item Bag ──
        LootBagConfig evolutionItem = new LootBagConfig(
            "§aEvolution Item Randomizer",
            List.of("§2A pouch glowing with the power", "§2of transformation!", "§7Right-click to open!"),
            "evolution_item", false, null,
            List.of(
                new LootEntry("cobblemon:fire_stone", null, 1, 1, 12),
                new LootEntry("cobblemon:water_stone", null, 1, 1, 12),
                new LootEntry("cobblemon:thunder_stone", null, 1, 1, 12),
                new LootEntry("cobblemon:leaf_stone", null, 1, 1, 12),
                new LootEntry("cobblemon:moon_stone", null, 1, 1, 12),
                new LootEntry("cobblemon:sun_stone", null, 1, 1, 12),
                new LootEntry("cobblemon:shiny_stone", null, 1, 1, 10),
                new LootEntry("cobblemon:dusk_stone", null, 1, 1, 10),
                new LootEntry("cobblemon:dawn_stone", null, 1, 1, 10),
                new LootEntry("cobblemon:ice_stone", null, 1, 1, 10),
                new LootEntry("cobblemon:link_cable", null, 1, 1, 8),
                new LootEntry("cobblemon:metal_coat", null, 1, 1, 8),
                new LootEntry("cobblemon:kings_rock", null, 1, 1, 8),
                new LootEntry("cobblemon:dragon_scale", null, 1, 1, 8),
                new LootEntry("cobblemon:upgrade", null, 1, 1, 8),
                new LootEntry("cobblemon:dubious_disc", null, 1, 1, 8),
                new LootEntry("cobblemon:protector", null, 1, 1, 8),
                new LootEntry("cobblemon:electirizer", null, 1, 1, 8),
                new LootEntry("cobblemon:magmarizer", null, 1, 1, 8),
                new LootEntry("cobblemon:reaper_cloth", null, 1, 1, 8),
                new LootEntry("cobblemon:prism_scale", null, 1, 1, 8),
                new LootEntry("cobblemon:razor_fang", null, 1, 1, 8),
                new LootEntry("cobblemon:razor_claw", null, 1, 1, 8),
                new LootEntry("cobblemon:oval_stone", null, 1, 1, 8),
                new LootEntry("cobblemon:galarica_cuff", null, 1, 1, 5),
                new LootEntry("cobblemon:galarica_wreath", null, 1, 1, 5),
                new LootEntry("cobblemon:black_augurite", null, 1, 1, 5),
                new LootEntry("cobblemon:peat_block", null, 1, 1, 5),
                new LootEntry("cobblemon:auspicious_armor", null, 1, 1, 4),
                new LootEntry("cobblemon:malicious_armor", null, 1, 1, 4),
                new LootEntry("cobblemon:chipped_pot", null, 1, 1, 6),
                new LootEntry("cobblemon:cracked_pot", null, 1, 1, 6)
            ),
            1, 2, "minecraft:block.enchantment_table.use", false
        );

        // ── Enchanted Book Bag ──
        LootBagConfig enchantedBook = new LootBagConfig(
            "§9Enchanted Book Randomizer",
            List.of("§1A mystical tome containing", "§1powerful enchantments!", "§7Right-click to open!"),
            "enchanted_book", true, null,
            List.of(
                new LootEntry("minecraft:enchanted_book", "[minecraft:stored_enchantments={levels:{\"minecraft:protection\":4}}]", 1, 1, 10),
                new LootEntry("minecraft:enchanted_book", "[minecraft:stored_enchantments={levels:{\"minecraft:fire_protection\":4}}]", 1, 1, 10),
                new LootEntry("minecraft:enchanted_book", "[minecraft:stored_enchantments={levels:{\"minecraft:blast_protection\":4}}]", 1, 1, 10),
                new LootEntry("minecraft:enchanted_book", "[minecraft:stored_enchantments={levels:{\"minecraft:projectile_protection\":4}}]", 1, 1, 10),
                new LootEntry("minecraft:enchanted_book", "[minecraft:stored_enchantments={levels:{\"minecraft:thorns\":3}}]", 1, 1, 8),
                new LootEntry("minecraft:enchanted_book", "[minecraft:stored_enchantments={levels:{\"minecraft:sharpness\":5}}]", 1, 1, 8),
                new LootEntry("minecraft:enchanted_book", "[minecraft:stored_enchantments={levels:{\"minecraft:smite\":5}}]", 1, 1, 8),
                new LootEntry("minecraft:enchanted_book", "[minecraft:stored_enchantments={levels:{\"minecraft:fire_aspect\":2}}]", 1, 1, 10),
                new LootEntry("minecraft:enchanted_book", "[minecraft:stored_enchantments={levels:{\"minecraft:looting\":3}}]", 1, 1, 8),
                new LootEntry("minecraft:enchanted_book", "[minecraft:stored_enchantments={levels:{\"minecraft:sweeping_edge\":3}}]", 1, 1, 8),
                new LootEntry("minecraft:enchanted_book", "[minecraft:stored_enchantments={levels:{\"minecraft:knockback\":2}}]", 1, 1, 10),
                new LootEntry("minecraft:enchanted_book", "[minecraft:stored_enchantments={levels:{\"minecraft:efficiency\":5}}]", 1, 1, 10),
                new LootEntry("minecraft:enchanted_book", "[minecraft:stored_enchantments={levels:{\"minecraft:fortune\":3}}]", 1, 1, 6),
                new LootEntry("minecraft:enchanted_book", "[minecraft:stored_enchantments={levels:{\"minecraft:silk_touch\":1}}]", 1, 1, 8),
                new LootEntry("minecraft:enchanted_book", "[minecraft:stored_enchantments={levels:{\"minecraft:unbreaking\":3}}]", 1, 1, 12),
                new LootEntry("minecraft:enchanted_book", "[minecraft:stored_enchantments={levels:{\"minecraft:power\":5}}]", 1, 1, 8),
                new LootEntry("minecraft:enchanted_book", "[minecraft:stored_enchantments={levels:{\"minecraft:infinity\":1}}]", 1, 1, 6),
                new LootEntry("minecraft:enchanted_book", "[minecraft:stored_enchantments={levels:{\"minecraft:flame\":1}}]", 1, 1, 10),
                new LootEntry("minecraft:enchanted_book", "[minecraft:stored_enchantments={levels:{\"minecraft:punch\":2}}]", 1, 1, 10),
                new LootEntry("minecraft:enchanted_book", "[minecraft:stored_enchantments={levels:{\"minecraft:mending\":1}}]", 1, 1, 4),
                new LootEntry("minecraft:enchanted_book", "[minecraft:stored_enchantments={levels:{\"minecraft:feather_falling\":4}}]", 1, 1, 10),
                new LootEntry("minecraft:enchanted_book", "[minecraft:stored_enchantments={levels:{\"minecraft:respiration\":3}}]", 1, 1, 10),
                new LootEntry("minecraft:enchanted_book", "[minecraft:stored_enchantments={levels:{\"minecraft:depth_strider\":3}}]", 1, 1, 10),
                new LootEntry("minecraft:enchanted_book", "[minecraft:stored_enchantments={levels:{\"minecraft:soul_speed\":3}}]", 1, 1, 6),
                new LootEntry("minecraft:enchanted_book", "[minecraft:stored_enchantments={levels:{\"minecraft:swift_sneak\":3}}]", 1, 1, 6)
            ),
            1, 2, "minecraft:block.enchantment_table.use", true
        );

        // Write all defaults
        writeConfig(configDir.resolve("held_item_bag.json"), heldItem);
        // Once loaded, each file name minus .json becomes the bag's id; for example,
        // fossil_bag.json loads as fossil_bag. The writes are independent: a failure is logged
        // inside writeConfig and the remaining files are still written.
        writeConfig(configDir.resolve("pokeball_bag.json"), pokeball);
        writeConfig(configDir.resolve("fossil_bag.json"), fossil);
        writeConfig(configDir.resolve("legendary_bag.json"), legendary);
        writeConfig(configDir.resolve("battle_item_bag.json"), battleItem);
        writeConfig(configDir.resolve("evolution_item_bag.json"), evolutionItem);
        writeConfig(configDir.resolve("enchanted_book_bag.json"), enchantedBook);
    }

    /**
     * Serializes one config to the given path. try-with-resources closes the writer, which flushes
     * the buffered JSON to the file.
     */
    private static void writeConfig(Path path, LootBagConfig config) {
        // With no open options, newBufferedWriter creates the file or truncates an existing one.
        // It writes UTF-8, matching newBufferedReader's default when the file is loaded later.
        try (Writer writer = Files.newBufferedWriter(path)) {
            GSON.toJson(config, writer);
        } catch (IOException e) {
            // The failure is only logged, so generation and loading continue and this bag may
            // simply be absent from the registry.
            SymeNex.LOGGER.error("Failed to write default config: {}", path.getFileName(), e);
        }
    }

    /**
     * Returns a read-only view, not a copy. Callers cannot modify the registry through it, but the
     * view reflects the next loadConfig, including its clear(). Iteration follows load order.
     */
    public static Map<String, LootBagConfig> getLootBags() {
        return Collections.unmodifiableMap(LOOT_BAGS);
    }

    /**
     * Looks up a bag by its file-derived id, such as held_item_bag. It returns null for an unknown
     * id or before loadConfig has run, so callers need a null check.
     */
    public static LootBagConfig getBag(String id) {
        return LOOT_BAGS.get(id);
    }
}
