// Stand-in for Minecraft 1.19.2 (not served): a plain class with only what the project calls.
package net.minecraft;

public class class_1738 extends class_1792 {
    public class_1738(class_1741 material, class_1304 slot, class_1792.class_1793 settings) {
        super(settings);
    }
}
