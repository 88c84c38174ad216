// Stand-in for Minecraft 1.19.2 (not served): a plain class with only what the project calls.
package net.minecraft;

public abstract class class_3611 {
    public abstract float method_15784();

    public abstract boolean method_15793(class_3610 state);

    public abstract boolean method_15777(class_3610 state, class_1922 world, class_2338 pos, class_3611 fluid, class_2350 direction);

    public abstract int method_15789(class_4538 world);

    public abstract class_2680 method_15790(class_3610 state);

    public boolean method_15780(class_3611 fluid) {
        return fluid == this;
    }

    public abstract int method_15779(class_3610 state);

    public abstract class_1792 method_15774();
}
