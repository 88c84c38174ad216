/*
 * Concrete locked sorted map. Both constructors pass the backing map, and optionally a lock to
 * share, to ReadWriteLockMapImpl.
 */
package ixlelio.common.collection;

import java.util.SortedMap;
import java.util.concurrent.locks.ReadWriteLock;

import org.jetbrains.annotations.ApiStatus;

/**
 {@link ApiStatus.Experimental}
 */
@ApiStatus.Experimental
public class ReadWriteLockSortedMapImpl<K, V, M extends SortedMap<K, V>> extends ReadWriteLockMapImpl<K,V,M> implements ReadWriteLockSortedMap<K,V,M> {
    public ReadWriteLockSortedMapImpl(M back) {
        super(back);
    }

    /**
     * subMap, headMap and tailMap use this form so that each view shares its parent's lock.
     */
    public ReadWriteLockSortedMapImpl(M back, ReadWriteLock lock) {
        super(back, lock);
    }
}
