/*
 * Concrete navigable map wrapper that passes the backing map and lock up to
 * ReadWriteLockSortedMapImpl and takes its navigable behaviour from the ReadWriteLockNavigableMap
 * defaults.
 */
package ixlelio.common.collection;

import java.util.NavigableMap;
import java.util.SortedMap;
import java.util.concurrent.locks.ReadWriteLock;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Experimental
public class ReadWriteLockNavigableMapImpl<K, V, M extends SortedMap<K, V> & NavigableMap<K, V>> extends ReadWriteLockSortedMapImpl<K, V, M> implements ReadWriteLockNavigableMap<K, V, M> {
    public ReadWriteLockNavigableMapImpl(M back) {
        super(back);
    }

    /**
     * The view methods use this constructor and pass the parent's lock, so a view and its parent
     * exclude each other.
     */
    public ReadWriteLockNavigableMapImpl(M back, ReadWriteLock lock) {
        super(back, lock);
    }
}
