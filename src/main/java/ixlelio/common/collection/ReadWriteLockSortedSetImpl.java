/*
 * Concrete locked sorted set. Both constructors pass the backing set, and optionally a lock to
 * share, to ReadWriteLockSetImpl.
 */
package ixlelio.common.collection;

import java.util.SortedSet;
import java.util.concurrent.locks.ReadWriteLock;

import org.jetbrains.annotations.ApiStatus;

/**
 {@link ApiStatus.Experimental}
 */
@ApiStatus.Experimental
public class ReadWriteLockSortedSetImpl<E, C extends SortedSet<E>> extends ReadWriteLockSetImpl<E,C> implements ReadWriteLockSortedSet<E,C> {
    public ReadWriteLockSortedSetImpl(C back) {
        super(back);
    }

    public ReadWriteLockSortedSetImpl(C back, ReadWriteLock lock) {
        super(back, lock);
    }
}
