// Stand-in for Fabric API (not served): a small working replacement, written from its callers.
package net.fabricmc.fabric.api.transfer.v1.storage;

import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

/** One resource and its amount inside a storage. */
public interface StorageView<T> {
    long extract(T resource, long maxAmount, TransactionContext transaction);

    T getResource();

    long getAmount();
}
