// Stand-in for Minecraft 1.21.1's Hand (class_1268); not the game's code.
package net.minecraft;

public enum class_1268 {
    /**
     * Only the main hand; the game's Hand also has an off hand.
     */
    field_5808
}
