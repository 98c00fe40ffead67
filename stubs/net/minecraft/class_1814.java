// Stand-in for Minecraft 1.21.1's Rarity (class_1814); not the game's code.
package net.minecraft;

public enum class_1814 {
    field_8907
}
