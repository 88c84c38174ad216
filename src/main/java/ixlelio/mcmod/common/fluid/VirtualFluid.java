/*
 * Defines a class_3609 subclass whose overrides mostly return fixed values: method_15751 and
 * method_15750 both return this, method_15790 gives the default state of class_2246.field_10124,
 * and the integer hooks return 5, 4, 1 and 0. method_15730 is the only override with logic; it
 * hands the state, world, position and any block entity to class_2248.method_9610.
 * BucketedVirtualFluid extends it and changes only the method_15774 result.
 */
package ixlelio.mcmod.common.fluid;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3609;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_4538;

import org.jetbrains.annotations.ApiStatus;

public class VirtualFluid extends class_3609 {
    @ApiStatus.Internal
    public VirtualFluid() {}

    @Override
    public float method_15784() {
        return 100;
    }

    @Override
    public boolean method_15793(class_3610 state) {
        return true;
    }

    @Override
    public boolean method_15777(class_3610 fluidState, class_1922 blockView, class_2338 blockPos, class_3611 fluid, class_2350 direction) {
        return false;
    }

    @Override
    public int method_15789(class_4538 worldView) {
        return 5;
    }

    @Override
    public class_3611 method_15751() {
        return this;
    }

    @Override
    public class_2680 method_15790(class_3610 state) {
        return class_2246.field_10124.method_9564();
    }

    @Override
    public boolean method_15780(class_3611 fluid) {
        // Both methods return this, so only this exact instance matches; a separate VirtualFluid
        // instance compares unequal.
        return fluid == method_15751() || fluid == method_15750();
    }

    @Override
    public class_3611 method_15750() {
        return this;
    }

    @Override
    public boolean method_15737() {
        return false;
    }

    @Override
    public void method_15730(class_1936 world, class_2338 pos, class_2680 state) {
        // The world is asked for a block entity only when method_31709 on the state is true;
        // otherwise null is passed on.
        class_2586 blockEntity = state.method_31709() ? world.method_8321(pos) : null;
        class_2248.method_9610(state, world, pos, blockEntity);
    }

    @Override
    public int method_15733(class_4538 worldView) {
        return 4;
    }

    @Override
    public int method_15739(class_4538 worldView) {
        return 1;
    }

    @Override
    public int method_15779(class_3610 state) {
        return 0;
    }

    @Override
    public class_1792 method_15774() {
        // Subclasses needing a different class_1792 override this, as BucketedVirtualFluid does.
        return class_1802.field_8162;
    }
}
