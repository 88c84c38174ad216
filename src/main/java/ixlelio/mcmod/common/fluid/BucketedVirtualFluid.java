/*
 * Variant of VirtualFluid whose method_15774 returns the class_1792 given to its constructor, not
 * the parent's fixed class_1802.field_8162.
 */
package ixlelio.mcmod.common.fluid;

import net.minecraft.class_1792;

public class BucketedVirtualFluid extends VirtualFluid {
    private final class_1792 bucketItem;

    public BucketedVirtualFluid(class_1792 bucketItem) {
        this.bucketItem = bucketItem;
    }

    @Override
    public class_1792 method_15774() {
        return bucketItem;
    }
}
