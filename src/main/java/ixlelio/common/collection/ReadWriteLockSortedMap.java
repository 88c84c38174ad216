/*
 * Guards a SortedMap behind the read/write lock of ReadWriteLockMap. firstKey and lastKey run
 * under the read lock. subMap, headMap and tailMap return new ReadWriteLockSortedMapImpl wrappers
 * that share this map's lock object, so access through a view is ordered against writers on this
 * map. The key, value and entry views come from ReadWriteLockMap's defaults.
 */
package ixlelio.common.collection;

import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;

/**
 <p>
 {@link ApiStatus.Experimental}
 */
@ApiStatus.Experimental
public interface ReadWriteLockSortedMap<K, V, M extends SortedMap<K, V>> extends ReadWriteLockMap<K, V, M>, SortedMap<K, V> {
    /**
     * Returns the backing map's comparator without taking the lock. A null result means natural
     * key order.
     */
    @Override
    @SuppressWarnings("MethodDoesntCallSuperMethod")
    default Comparator<? super K> comparator() {
        return getBack().comparator();
    }

    @Override
    @SuppressWarnings("MethodDoesntCallSuperMethod")
    default @NotNull SortedMap<K, V> subMap(K fromKey, K toKey) {
        getLock().readLock().lock();
        try {
            // The from key is inclusive and the to key exclusive: with keys 1, 2 and 3, subMap(1,
            // 3) holds 1 and 2. Puts through the view take the shared lock.
            return new ReadWriteLockSortedMapImpl<>(getBack().subMap(fromKey, toKey), getLock());
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    @SuppressWarnings("MethodDoesntCallSuperMethod")
    default @NotNull SortedMap<K, V> headMap(K toKey) {
        getLock().readLock().lock();
        try {
            // Holds every key strictly below toKey, backed by this map and sharing its lock.
            return new ReadWriteLockSortedMapImpl<>(getBack().headMap(toKey), getLock());
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    @SuppressWarnings("MethodDoesntCallSuperMethod")
    default @NotNull SortedMap<K, V> tailMap(K fromKey) {
        getLock().readLock().lock();
        try {
            return new ReadWriteLockSortedMapImpl<>(getBack().tailMap(fromKey), getLock());
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default K firstKey() {
        getLock().readLock().lock();
        try {
            // On an empty map the backing map throws NoSuchElementException, and finally still
            // releases the read lock.
            return getBack().firstKey();
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default K lastKey() {
        getLock().readLock().lock();
        try {
            return getBack().lastKey();
        } finally {
            getLock().readLock().unlock();
        }
    }

    /**
     * These views are forwarded by name to ReadWriteLockMap, so they are its locked wrappers
     * rather than plain SortedMap views.
     */
    @Override
    default @NotNull ReadWriteLockSet<K, ? extends Set<K>> keySet() {
        return ReadWriteLockMap.super.keySet();
    }

    @Override
    default @NotNull ReadWriteLockCollection<V, ? extends Collection<V>> values() {
        return ReadWriteLockMap.super.values();
    }

    @Override
    default @NotNull ReadWriteLockSet<Map.Entry<K, V>, ? extends Set<Map.Entry<K, V>>> entrySet() {
        return ReadWriteLockMap.super.entrySet();
    }

}
