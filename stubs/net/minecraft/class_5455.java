// Stand-in for Minecraft 1.21.1's DynamicRegistryManager (class_5455): the vanilla enchantments; not the game's code.
package net.minecraft;

public class class_5455 {
    private final class_2378<class_1887> enchantments = new class_2378<>();

    public class_5455() {
        for (String id : ("protection fire_protection feather_falling blast_protection projectile_protection respiration"
                + " aqua_affinity thorns depth_strider frost_walker binding_curse soul_speed swift_sneak sharpness smite"
                + " bane_of_arthropods knockback fire_aspect looting sweeping_edge efficiency silk_touch unbreaking fortune"
                + " power punch flame infinity luck_of_the_sea lure loyalty impaling riptide channeling multishot"
                + " quick_charge piercing density breach wind_burst mending vanishing_curse").split(" ")) {
            // Each enchantment here is a bare object, unlike the game's, which are loaded from
            // data packs with levels and effects.
            class_2378.method_10230(enchantments, class_2960.method_60654(id), new class_1887());
        }
    }

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        if (!key.equals(class_7924.field_41265)) {
            throw new IllegalStateException("Missing registry: " + key);
        }
        return (class_2378<E>) enchantments;
    }
}
