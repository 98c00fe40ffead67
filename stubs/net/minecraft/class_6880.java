// Stand-in for Minecraft 1.21.1's RegistryEntry (class_6880) and its Reference; not the game's code.
package net.minecraft;

public interface class_6880<T> {
    record class_6883<T>(class_5321<T> key, T value) implements class_6880<T> {
        @Override
        public String toString() {
            return key.value().toString();
        }
    }
}
