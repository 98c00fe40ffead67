// Stand-in for Minecraft 1.21.1's dedicated MinecraftServer: one world, the online players, the command manager; not the game's code.
package net.minecraft.server;

import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5819;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324();
    private final class_3218 overworld = new class_3218(class_5819.method_43049(System.nanoTime()));
    /**
     * Registry access is null here, unlike the game's.
     */
    private final class_2170 commandManager = new class_2170(class_2170.class_5364.DEDICATED, null);

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public class_2170 method_3734() {
        return commandManager;
    }
}
