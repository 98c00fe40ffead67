// Stand-in for Minecraft 1.21.1's World (class_1937): sounds are printed; not the game's code.
package net.minecraft;

public class class_1937 {
    private final boolean isClient;
    private final class_5819 random;
    private final class_5455 registryManager = new class_5455();

    public class_1937(boolean isClient, class_5819 random) {
        this.isClient = isClient;
        this.random = random;
    }

    public boolean method_8608() {
        return isClient;
    }

    public class_5819 method_8409() {
        return random;
    }

    public class_5455 method_30349() {
        return registryManager;
    }

    /**
     * Only prints the sound id and position here, ignoring volume and pitch, unlike the game,
     * which plays the sound for nearby players.
     */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.println("[sound] " + sound.method_14833() + " at " + x + " " + y + " " + z);
    }
}
