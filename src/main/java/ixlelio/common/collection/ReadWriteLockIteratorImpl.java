/*
 * Holds a back iterator and a lock for the ReadWriteLockIterator defaults.
 * ReadWriteLockCollection.iterator creates it with the collection's own lock, so iteration steps
 * and collection calls contend on one lock.
 */
package ixlelio.common.collection;

import java.util.Iterator;
import java.util.concurrent.locks.ReadWriteLock;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

@ApiStatus.Experimental
public class ReadWriteLockIteratorImpl<E, I extends Iterator<E>> implements ReadWriteLockIterator<E, I> {
    private final I back;
    private final ReadWriteLock lock;
    @Contract(pure = true)
    public ReadWriteLockIteratorImpl(I back, ReadWriteLock lock) {
        this.back = back;
        this.lock = lock;
    }
    @Override
    public @NotNull I getBack() {
        return back;
    }
    @Override
    public @NotNull ReadWriteLock getLock() {
        return lock;
    }
}
