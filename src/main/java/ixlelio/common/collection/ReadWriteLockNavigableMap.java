/*
 * Adds the NavigableMap methods to the locked sorted map. Nearest-key lookups and first or last
 * reads take the read lock. The two poll methods take the write lock because they remove the entry
 * they return. Each view method wraps the backing map's live view in a new
 * ReadWriteLockNavigableMapImpl or ReadWriteLockNavigableSetImpl that keeps the same lock. The
 * subMap, headMap and tailMap forms without inclusive flags are passed to ReadWriteLockSortedMap's
 * defaults.
 */
package ixlelio.common.collection;

import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedMap;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;

@ApiStatus.Experimental
public interface ReadWriteLockNavigableMap<K, V, M extends NavigableMap<K, V>> extends ReadWriteLockSortedMap<K, V, M>, NavigableMap<K, V> {
    @Override
    default Map.Entry<K, V> lowerEntry(K key) {
        // When no key is lower, the result is null. With keys 10 and 20, lowerEntry(10) gives null
        // and lowerEntry(15) gives the entry for 10.
        getLock().readLock().lock();
        try {
            return getBack().lowerEntry(key);
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default K lowerKey(K key) {
        getLock().readLock().lock();
        try {
            return getBack().lowerKey(key);
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default Map.Entry<K, V> floorEntry(K key) {
        // Floor includes an equal key. With keys 10 and 20, floorEntry(20) gives 20,
        // floorEntry(19) gives 10, and floorEntry(9) gives null.
        getLock().readLock().lock();
        try {
            return getBack().floorEntry(key);
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default K floorKey(K key) {
        getLock().readLock().lock();
        try {
            return getBack().floorKey(key);
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default Map.Entry<K, V> ceilingEntry(K key) {
        // Ceiling is the smallest key at or above the argument. With keys 10 and 20,
        // ceilingEntry(11) gives 20 and ceilingEntry(21) gives null.
        getLock().readLock().lock();
        try {
            return getBack().ceilingEntry(key);
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default K ceilingKey(K key) {
        getLock().readLock().lock();
        try {
            return getBack().ceilingKey(key);
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default Map.Entry<K, V> higherEntry(K key) {
        // Higher excludes an equal key. With keys 10 and 20, higherEntry(10) gives 20, while
        // ceilingEntry(10) gives 10.
        getLock().readLock().lock();
        try {
            return getBack().higherEntry(key);
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default K higherKey(K key) {
        getLock().readLock().lock();
        try {
            return getBack().higherKey(key);
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default Map.Entry<K, V> firstEntry() {
        getLock().readLock().lock();
        try {
            return getBack().firstEntry();
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default Map.Entry<K, V> lastEntry() {
        getLock().readLock().lock();
        try {
            return getBack().lastEntry();
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default Map.Entry<K, V> pollFirstEntry() {
        // The first entry is read and removed under one write lock. Two threads polling at once
        // therefore get different entries, or null once the map is empty.
        getLock().writeLock().lock();
        try {
            return getBack().pollFirstEntry();
        } finally {
            getLock().writeLock().unlock();
        }
    }

    @Override
    default Map.Entry<K, V> pollLastEntry() {
        getLock().writeLock().lock();
        try {
            return getBack().pollLastEntry();
        } finally {
            getLock().writeLock().unlock();
        }
    }

    @Override
    default ReadWriteLockNavigableMap<K, V, ? extends NavigableMap<K, V>> descendingMap() {
        getLock().readLock().lock();
        try {
            // The descending map is a live view in reverse order. Giving it the same lock makes
            // writes through it wait for readers of this map.
            return new ReadWriteLockNavigableMapImpl<>(getBack().descendingMap(), getLock());
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default ReadWriteLockNavigableSet<K, ? extends NavigableSet<K>> navigableKeySet() {
        getLock().readLock().lock();
        try {
            // The key set is live, so removing a key through it removes the entry here under the
            // shared write lock.
            return new ReadWriteLockNavigableSetImpl<>(getBack().navigableKeySet(), getLock());
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default ReadWriteLockNavigableSet<K, ? extends NavigableSet<K>> descendingKeySet() {
        getLock().readLock().lock();
        try {
            return new ReadWriteLockNavigableSetImpl<>(getBack().descendingKeySet(), getLock());
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default ReadWriteLockNavigableMap<K, V, ? extends NavigableMap<K, V>> subMap(K fromKey, boolean fromInclusive, K toKey, boolean toInclusive) {
        getLock().readLock().lock();
        try {
            // Bounds follow the backing map. With keys 10, 20 and 30, subMap(10, false, 30, true)
            // holds 20 and 30. A put through the view with a key outside the range throws from the
            // backing map.
            return new ReadWriteLockNavigableMapImpl<>(getBack().subMap(fromKey, fromInclusive, toKey, toInclusive), getLock());
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default ReadWriteLockNavigableMap<K, V, ? extends NavigableMap<K, V>> headMap(K toKey, boolean inclusive) {
        getLock().readLock().lock();
        try {
            // With keys 10, 20 and 30, headMap(20, true) holds 10 and 20, while headMap(20, false)
            // holds only 10.
            return new ReadWriteLockNavigableMapImpl<>(getBack().headMap(toKey, inclusive), getLock());
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default ReadWriteLockNavigableMap<K, V, ? extends NavigableMap<K, V>> tailMap(K fromKey, boolean inclusive) {
        getLock().readLock().lock();
        try {
            return new ReadWriteLockNavigableMapImpl<>(getBack().tailMap(fromKey, inclusive), getLock());
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default @NotNull SortedMap<K, V> subMap(K fromKey, K toKey) {
        // ReadWriteLockSortedMap's default is named explicitly because NavigableMap also declares
        // this method, leaving two inherited candidates that must be settled here.
        return ReadWriteLockSortedMap.super.subMap(fromKey, toKey);
    }

    @Override
    default @NotNull SortedMap<K, V> headMap(K toKey) {
        return ReadWriteLockSortedMap.super.headMap(toKey);
    }

    @Override
    default @NotNull SortedMap<K, V> tailMap(K fromKey) {
        return ReadWriteLockSortedMap.super.tailMap(fromKey);
    }
}
