// Stand-in for Fabric API (not served): a small working replacement, written from its callers.
package net.fabricmc.fabric.api.transfer.v1.storage;

/** One slot inside a storage. */
public interface StorageView<T> {
    long getAmount();
}
