// Stand-in for Minecraft 1.21.1's Random (class_5819); not the game's code.
package net.minecraft;

public interface class_5819 {
    int method_43048(int bound);

    static class_5819 method_43049(long seed) {
        return new java.util.Random(seed)::nextInt;
    }
}
