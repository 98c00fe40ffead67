// Stand-in for Fabric Loader's FabricLoader: the game dir is the one given at launch (system property fabric.gameDir); not Fabric's code.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        // Read on every call, so tests can switch it; Fabric's loader fixes it at launch.
        return Path.of(System.getProperty("fabric.gameDir", ".")).resolve("config");
    }
}
