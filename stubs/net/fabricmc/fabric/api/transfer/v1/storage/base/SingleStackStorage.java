// Stand-in for Fabric API (not served): a small working replacement, written from its callers.
package net.fabricmc.fabric.api.transfer.v1.storage.base;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.fabricmc.fabric.api.transfer.v1.transaction.base.SnapshotParticipant;
import net.minecraft.class_1799;

/** One slot over a stack that the subclass reads and writes; an aborted change writes the old stack back. */
public abstract class SingleStackStorage extends SnapshotParticipant<class_1799> implements SingleSlotStorage<ItemVariant> {
    protected abstract class_1799 getStack();

    protected abstract void setStack(class_1799 stack);

    protected int getCapacity(ItemVariant variant) {
        return variant.getItem().method_7882();
    }

    @Override
    public long getAmount() {
        return getStack().method_7947();
    }

    @Override
    public long insert(ItemVariant variant, long maxAmount, TransactionContext transaction) {
        class_1799 stack = getStack();
        // A blank variant gives 0 here and in extract, unlike Fabric API, which throws. Neither
        // method offers the canInsert or canExtract hook that Fabric API has.
        if (variant.isBlank() || !(stack.method_7960() || variant.matches(stack))) {
            return 0;
        }
        int inserted = (int) Math.min(maxAmount, getCapacity(variant) - stack.method_7947());
        if (inserted <= 0) {
            return 0;
        }
        updateSnapshots(transaction);
        if (stack.method_7960()) {
            stack = variant.toStack(inserted);
        } else {
            stack.method_7933(inserted);
        }
        setStack(stack);
        return inserted;
    }

    @Override
    public long extract(ItemVariant variant, long maxAmount, TransactionContext transaction) {
        class_1799 stack = getStack();
        if (variant.isBlank() || !variant.matches(stack)) {
            return 0;
        }
        int extracted = (int) Math.min(maxAmount, stack.method_7947());
        if (extracted <= 0) {
            return 0;
        }
        updateSnapshots(transaction);
        stack.method_7934(extracted);
        setStack(stack);
        return extracted;
    }

    @Override
    protected class_1799 createSnapshot() {
        return getStack().method_7972();
    }

    @Override
    protected void readSnapshot(class_1799 snapshot) {
        setStack(snapshot);
    }
}
