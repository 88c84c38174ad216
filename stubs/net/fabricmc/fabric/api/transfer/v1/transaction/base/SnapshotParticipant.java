// Stand-in for Fabric API (not served): a small working replacement, written from its callers.
package net.fabricmc.fabric.api.transfer.v1.transaction.base;

import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

/** Takes a snapshot before its first change in a transaction, and reads it back if that aborts. */
public abstract class SnapshotParticipant<T> implements TransactionContext.CloseCallback {
    private T snapshot;
    private TransactionContext snapshotTransaction;

    protected abstract T createSnapshot();

    protected abstract void readSnapshot(T snapshot);

    public void updateSnapshots(TransactionContext transaction) {
        if (snapshotTransaction != transaction) {
            snapshot = createSnapshot();
            snapshotTransaction = transaction;
            transaction.addCloseCallback(this);
        }
    }

    @Override
    public void onClose(TransactionContext.Result result) {
        if (result == TransactionContext.Result.ABORTED) {
            readSnapshot(snapshot);
        }
        snapshot = null;
        snapshotTransaction = null;
    }
}
