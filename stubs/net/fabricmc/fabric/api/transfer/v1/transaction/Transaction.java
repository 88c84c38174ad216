// Stand-in for Fabric API (not served): a small working replacement, written from its callers.
package net.fabricmc.fabric.api.transfer.v1.transaction;

import java.util.ArrayList;
import java.util.List;

/** Changes made in it are kept on commit and undone on abort, or on close without a commit. */
public final class Transaction implements TransactionContext, AutoCloseable {
    private final List<CloseCallback> closeCallbacks = new ArrayList<>();
    private boolean open = true;

    private Transaction() {
    }

    public static Transaction openOuter() {
        return new Transaction();
    }

    @Override
    public void addCloseCallback(CloseCallback closeCallback) {
        closeCallbacks.add(closeCallback);
    }

    public void commit() {
        close(Result.COMMITTED);
    }

    public void abort() {
        close(Result.ABORTED);
    }

    @Override
    public void close() {
        if (open) {
            abort();
        }
    }

    private void close(Result result) {
        if (!open) {
            throw new IllegalStateException("The transaction is closed");
        }
        open = false;
        closeCallbacks.forEach(callback -> callback.onClose(result));
    }
}
