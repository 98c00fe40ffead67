// Stand-in for Minecraft 1.21.1's ComponentType (class_9331); not the game's code.
package net.minecraft;

public record class_9331<T>(String id) {
    @Override
    public String toString() {
        return id;
    }
}
