/*
 * Concrete locked set. Both constructors hand the backing set, and optionally a lock to share, to
 * ReadWriteLockCollectionImpl.
 */
package ixlelio.common.collection;

import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;

import org.jetbrains.annotations.ApiStatus;

/**
 {@link ApiStatus.Experimental}
 */
@ApiStatus.Experimental
public class ReadWriteLockSetImpl<E, C extends Set<E>> extends ReadWriteLockCollectionImpl<E,C> implements ReadWriteLockSet<E,C> {
    public ReadWriteLockSetImpl(C back) {
        super(back);
    }

    public ReadWriteLockSetImpl(C back, ReadWriteLock lock) {
        super(back, lock);
    }
}
