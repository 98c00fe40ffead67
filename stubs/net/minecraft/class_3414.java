// Stand-in for Minecraft 1.21.1's SoundEvent (class_3414); not the game's code.
package net.minecraft;

public record class_3414(class_2960 method_14833) {
}
