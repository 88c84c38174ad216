// Stand-in for Fabric API (not served): a small working replacement, written from its callers.
package net.fabricmc.fabric.api.transfer.v1.item;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;

/** An item as a resource, without a count; air is the blank variant. */
public final class ItemVariant {
    private final class_1792 item;

    private ItemVariant(class_1792 item) {
        this.item = item;
    }

    public static ItemVariant of(class_1935 item) {
        return new ItemVariant(item.method_8389());
    }

    public class_1792 getItem() {
        return item;
    }

    public boolean isBlank() {
        return item == class_1802.field_8162;
    }

    public boolean matches(class_1799 stack) {
        return stack.method_7909() == item;
    }

    public class_1799 toStack(int count) {
        return new class_1799(item, count);
    }
}
