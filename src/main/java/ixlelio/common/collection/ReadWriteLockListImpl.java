/*
 * Concrete list wrapper that stores the backing list and lock through ReadWriteLockCollectionImpl
 * and takes all its list behaviour from the ReadWriteLockList defaults.
 */
package ixlelio.common.collection;

import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.Contract;

@ApiStatus.Experimental
public class ReadWriteLockListImpl<E, C extends List<E>> extends ReadWriteLockCollectionImpl<E, C> implements ReadWriteLockList<E, C> {
    @Contract(pure = true)
    public ReadWriteLockListImpl(C back) {
        super(back);
    }

    /**
     * subList builds the wrapper this way, so the view shares its parent's lock.
     */
    @Contract(pure = true)
    public ReadWriteLockListImpl(C back, ReadWriteLock lock) {
        super(back, lock);
    }
}
