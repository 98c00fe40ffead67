// Stand-in for Minecraft 1.21.1's Enchantment (class_1887); not the game's code.
package net.minecraft;

public class class_1887 {
}
