// Stand-in for Minecraft 1.21.1's TooltipType (class_1836); not the game's code.
package net.minecraft;

public interface class_1836 {
}
