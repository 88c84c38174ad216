/*
 * ReadWriteLockListImpl with the RandomAccess marker added. Both constructors pass the backing
 * list, and optionally a lock to share, straight through.
 */
package ixlelio.common.collection;

import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;

import org.jetbrains.annotations.ApiStatus;

/**
 {@link ApiStatus.Experimental}
 */
@ApiStatus.Experimental
public class ReadWriteLockRandomAccessListImpl<E, C extends List<E>> extends ReadWriteLockListImpl<E,C> implements ReadWriteLockRandomAccessList<E,C> {

    public ReadWriteLockRandomAccessListImpl(C back) {
        super(back);
    }

    public ReadWriteLockRandomAccessListImpl(C back, ReadWriteLock lock) {
        super(back, lock);
    }

}
