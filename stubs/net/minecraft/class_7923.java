// Stand-in for Minecraft 1.21.1's Registries (class_7923): items, the sounds the default bags name, creative tabs; not the game's code.
package net.minecraft;

public class class_7923 {
    public static final class_7922<class_1792> field_41178 = new class_7922<>("air");
    public static final class_2378<class_3414> field_41172 = new class_2378<>();
    public static final class_2378<class_1761> field_44687 = new class_2378<>();

    static {
        class_1802.field_8162.hashCode(); // the vanilla items, registered first as the game's bootstrap does
        // Only these five sounds are registered here.
        for (String id : ("entity.player.levelup block.gravel.break ui.toast.challenge_complete"
                + " block.amethyst_block.chime block.enchantment_table.use").split(" ")) {
            class_2378.method_10230(field_41172, class_2960.method_60654(id), new class_3414(class_2960.method_60654(id)));
        }
    }
}
