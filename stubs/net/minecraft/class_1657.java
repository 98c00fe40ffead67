// Stand-in for Minecraft 1.21.1's PlayerEntity (class_1657): a name, an inventory, chat printed; not the game's code.
package net.minecraft;

public class class_1657 {
    private final class_2561 name;
    private final class_1661 inventory = new class_1661();

    public class_1657(String name) {
        this.name = class_2561.method_43470(name);
    }

    public class_2561 method_5477() {
        return name;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    /**
     * Ignores the hand and always gives slot 0; the game gives the off-hand stack for the off
     * hand.
     */
    public class_1799 method_5998(class_1268 hand) {
        return inventory.method_7391();
    }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("[" + name.getString() + "'s chat] " + message.getString());
    }

    public void method_7328(class_1799 stack, boolean retainOwnership) {
        System.out.println("[" + name.getString() + " drops] " + stack);
    }

    public double method_23317() {
        return 0.5;
    }

    public double method_23318() {
        return 64;
    }

    public double method_23321() {
        return 0.5;
    }
}
