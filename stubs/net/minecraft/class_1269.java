// Stand-in for Minecraft 1.21.1's ActionResult (class_1269); not the game's code.
package net.minecraft;

public enum class_1269 {
    /**
     * Fewer values than the game's ActionResult, which also has CONSUME and CONSUME_PARTIAL.
     */
    SUCCESS, FAIL, PASS
}
