/*
 * Pairs a back collection with a read-write lock so the ReadWriteLockCollection defaults have
 * something to act on.
 */
package ixlelio.common.collection;

import java.util.Collection;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

@ApiStatus.Experimental
public class ReadWriteLockCollectionImpl<E, C extends Collection<E>> implements ReadWriteLockCollection<E, C> {
    private final @NotNull C back;
    private final @NotNull ReadWriteLock lock;
    @Contract(pure = true)
    public ReadWriteLockCollectionImpl(@NotNull C back) {
        // Gives each wrapper its own ReentrantReadWriteLock; the two-argument constructor lets
        // several wrappers share one lock so they exclude each other.
        this(back, new ReentrantReadWriteLock());
    }
    @Contract(pure = true)
    public ReadWriteLockCollectionImpl(@NotNull C back, @NotNull ReadWriteLock lock) {
        this.back = back;
        this.lock = lock;
    }
    @Override
    public @NotNull C getBack() {
        return back;
    }
    @Override
    public @NotNull ReadWriteLock getLock() {
        return lock;
    }
}
