// Stand-in for Minecraft 1.19.2 (not served): a plain class with only what the project calls.
package net.minecraft;

public abstract class class_3609 extends class_3611 {
    public abstract class_3611 method_15751();

    public abstract class_3611 method_15750();

    protected abstract boolean method_15737();

    protected abstract void method_15730(class_1936 world, class_2338 pos, class_2680 state);

    protected abstract int method_15733(class_4538 world);

    protected abstract int method_15739(class_4538 world);
}
