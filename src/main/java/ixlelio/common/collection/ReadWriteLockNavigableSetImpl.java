/*
 * Concrete navigable wrapper with no state of its own. The constructors pass the backing set, and
 * optionally a lock to share, up to ReadWriteLockSortedSetImpl.
 */
package ixlelio.common.collection;

import java.util.NavigableSet;
import java.util.concurrent.locks.ReadWriteLock;

import org.jetbrains.annotations.ApiStatus;

/**
 {@link ApiStatus.Experimental}
 */
@ApiStatus.Experimental
public class ReadWriteLockNavigableSetImpl<E, C extends NavigableSet<E>> extends ReadWriteLockSortedSetImpl<E,C> implements ReadWriteLockNavigableSet<E, C> {

    public ReadWriteLockNavigableSetImpl(C back) {
        super(back);
    }

    /**
     * The views built in ReadWriteLockNavigableSet use this form so that they share their parent's
     * lock.
     */
    public ReadWriteLockNavigableSetImpl(C back, ReadWriteLock lock) {
        super(back, lock);
    }

}
