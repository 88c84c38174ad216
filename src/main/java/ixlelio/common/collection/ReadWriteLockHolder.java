/*
 * Supplies the wrapped object and the lock that the default methods of the lock interfaces use on
 * every call.
 */
package ixlelio.common.collection;

import java.util.concurrent.locks.ReadWriteLock;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

@ApiStatus.Experimental
public interface ReadWriteLockHolder<B> {
    @Contract(pure = true)
    @NotNull B getBack();
    @Contract(pure = true)
    @NotNull ReadWriteLock getLock();
}
