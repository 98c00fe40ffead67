/*
 * Immutable settings for one loot bag, fetched by bag ID from the loaded configuration map.
 */
package com.symenex.config;

import java.util.List;

public record LootBagConfig(
    String displayName,
    List<String> lore,
    String textureId,
    boolean glint,
    Integer customModelData,
    List<LootEntry> lootEntries,
    int minRolls,
    int maxRolls,
    String openSound,
    boolean announceRare
) {
}
