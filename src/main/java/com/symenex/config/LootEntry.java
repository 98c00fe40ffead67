/*
 * Immutable loot entry: item id, component string, count range, weight.
 */
package com.symenex.config;

public record LootEntry(String item, String nbt, int minCount, int maxCount, int weight) {}
