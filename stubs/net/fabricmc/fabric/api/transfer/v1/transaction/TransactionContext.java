// Stand-in for Fabric API (not served): a small working replacement, written from its callers.
package net.fabricmc.fabric.api.transfer.v1.transaction;

/** An open transaction, as handed to the storages that change something in it. */
public interface TransactionContext {
    /** The callback runs once, when the transaction is committed or aborted. */
    void addCloseCallback(CloseCallback closeCallback);

    @FunctionalInterface
    interface CloseCallback {
        void onClose(Result result);
    }

    enum Result {
        ABORTED, COMMITTED
    }
}
