/*
 * Gives a Map in which each method runs on the backing map from getBack() under the lock from
 * getLock(). Queries take the read lock, and anything that may change the contents takes the write
 * lock, with the unlock in a finally block. Compound operations such as putIfAbsent, replace,
 * compute and merge are passed whole to the backing map inside one write lock, so their check and
 * write are not split. keySet, values and entrySet return wrappers over the backing map's own live
 * views with the same lock. entrySet also wraps each entry so that reads and writes through it
 * lock too.
 */
package ixlelio.common.collection;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;

@ApiStatus.Experimental
public interface ReadWriteLockMap<K, V, M extends Map<K, V>> extends Map<K, V>, ReadWriteLockHolder<M> {
    @Override
    default int size() {
        getLock().readLock().lock();
        try {
            return getBack().size();
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default boolean isEmpty() {
        getLock().readLock().lock();
        try {
            return getBack().isEmpty();
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default boolean containsKey(Object key) {
        getLock().readLock().lock();
        try {
            return getBack().containsKey(key);
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default boolean containsValue(Object value) {
        getLock().readLock().lock();
        try {
            return getBack().containsValue(value);
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default V get(Object key) {
        getLock().readLock().lock();
        try {
            return getBack().get(key);
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default V put(K key, V value) {
        getLock().writeLock().lock();
        try {
            return getBack().put(key, value);
        } finally {
            getLock().writeLock().unlock();
        }
    }

    @Override
    default V remove(Object key) {
        getLock().writeLock().lock();
        try {
            return getBack().remove(key);
        } finally {
            getLock().writeLock().unlock();
        }
    }

    /**
     * A check and the write that hangs on it run under one write lock, so two threads cannot both
     * find a key missing and both write it. The functions run under that lock too.
     */
    @Override
    default V putIfAbsent(K key, V value) {
        getLock().writeLock().lock();
        try {
            return getBack().putIfAbsent(key, value);
        } finally {
            getLock().writeLock().unlock();
        }
    }

    /**
     * This removes only when key currently maps to value. Comparing and removing under one write
     * lock means no other writer using this lock can change the mapping in between.
     */
    @Override
    default boolean remove(Object key, Object value) {
        getLock().writeLock().lock();
        try {
            return getBack().remove(key, value);
        } finally {
            getLock().writeLock().unlock();
        }
    }

    /**
     * The old value is compared and the new one stored under one write lock. For example, with key
     * k mapped to 1, two threads calling replace(k, 1, 2) and replace(k, 1, 3) cannot both return
     * true.
     */
    @Override
    default boolean replace(K key, V oldValue, V newValue) {
        getLock().writeLock().lock();
        try {
            return getBack().replace(key, oldValue, newValue);
        } finally {
            getLock().writeLock().unlock();
        }
    }

    @Override
    default V replace(K key, V value) {
        getLock().writeLock().lock();
        try {
            return getBack().replace(key, value);
        } finally {
            getLock().writeLock().unlock();
        }
    }

    /**
     * The mapping function runs while the write lock is held. A call back into this wrapper from
     * the same thread works only if the lock lets its write holder lock again, as
     * ReentrantReadWriteLock does.
     */
    @Override
    default V computeIfAbsent(K key, @NotNull Function<? super K, ? extends V> mappingFunction) {
        getLock().writeLock().lock();
        try {
            return getBack().computeIfAbsent(key, mappingFunction);
        } finally {
            getLock().writeLock().unlock();
        }
    }

    @Override
    default V computeIfPresent(K key, @NotNull BiFunction<? super K, ? super V, ? extends V> remappingFunction) {
        getLock().writeLock().lock();
        try {
            return getBack().computeIfPresent(key, remappingFunction);
        } finally {
            getLock().writeLock().unlock();
        }
    }

    @Override
    default V compute(K key, @NotNull BiFunction<? super K, ? super V, ? extends V> remappingFunction) {
        getLock().writeLock().lock();
        try {
            return getBack().compute(key, remappingFunction);
        } finally {
            getLock().writeLock().unlock();
        }
    }

    /**
     * If remappingFunction returns null, the backing map removes the key, and that removal also
     * happens inside this write lock.
     */
    @Override
    default V merge(K key, @NotNull V value, @NotNull BiFunction<? super V, ? super V, ? extends V> remappingFunction) {
        getLock().writeLock().lock();
        try {
            return getBack().merge(key, value, remappingFunction);
        } finally {
            getLock().writeLock().unlock();
        }
    }

    @Override
    default void putAll(@NotNull Map<? extends K, ? extends V> m) {
        // All of m is copied under one write lock, so readers see none of it or all of it. The map
        // m itself is read without this wrapper's lock.
        getLock().writeLock().lock();
        try {
            getBack().putAll(m);
        } finally {
            getLock().writeLock().unlock();
        }
    }

    @Override
    default void clear() {
        getLock().writeLock().lock();
        try {
            getBack().clear();
        } finally {
            getLock().writeLock().unlock();
        }
    }

    /**
     * The key set is a live view of the backing map. Wrapping it with this same lock makes a
     * removal through it wait for readers of the map.
     */
    @Override
    default @NotNull ReadWriteLockSet<K, ? extends Set<K>> keySet() {
        getLock().readLock().lock();
        try {
            return new ReadWriteLockSetImpl<>(getBack().keySet(), getLock());
        } finally {
            getLock().readLock().unlock();
        }
    }

    /**
     * The values view is also live, and removals through it change the map under the shared write
     * lock.
     */
    @Override
    default @NotNull ReadWriteLockCollection<V, ? extends Collection<V>> values() {
        getLock().readLock().lock();
        try {
            return new ReadWriteLockCollectionImpl<>(getBack().values(), getLock());
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default @NotNull ReadWriteLockSet<Entry<K, V>, ? extends Set<Entry<K, V>>> entrySet() {
        getLock().readLock().lock();
        try {
            // Each entry is handed out as a ReadWriteLockEntry, so setValue on it takes the write lock.
            return new ReadWriteLockSetImpl<>(getBack().entrySet(), getLock()) {
                @Override
                public @NotNull ReadWriteLockIterator<Entry<K, V>, ? extends Iterator<Entry<K, V>>> iterator() {
                    // super.iterator() yields a wrapper, and getBack() unwraps it to the raw entry
                    // iterator. That iterator is then wrapped again with a next() that hands out
                    // locking entries instead of raw ones.
                    return new ReadWriteLockIteratorImpl<Entry<K, V>, Iterator<Entry<K, V>>>(super.iterator().getBack(), getLock()) {
                        @Override
                        public Entry<K, V> next() {
                            // A new entry wrapper is built on each call and tied to this map's
                            // lock rather than to a lock of its own.
                            return new ReadWriteLockEntryImpl<>(super.next(), getLock());
                        }
                    };
                }
            };
        } finally {
            getLock().readLock().unlock();
        }
    }

    /**
     * getKey and getValue read under the read lock, and setValue writes under the write lock. When
     * the lock is the map's, a value change through an entry waits for every reader of the whole
     * map.
     */
    @ApiStatus.Experimental
    interface ReadWriteLockEntry<K, V> extends Entry<K, V>, ReadWriteLockHolder<Entry<K, V>> {
        @Override
        default K getKey() {
            getLock().readLock().lock();
            try {
                return getBack().getKey();
            } finally {
                getLock().readLock().unlock();
            }
        }

        @Override
        default V getValue() {
            getLock().readLock().lock();
            try {
                return getBack().getValue();
            } finally {
                getLock().readLock().unlock();
            }
        }

        @Override
        default V setValue(V value) {
            getLock().writeLock().lock();
            try {
                return getBack().setValue(value);
            } finally {
                getLock().writeLock().unlock();
            }
        }
    }

    /**
     * This entry-set type resolves iterator() to ReadWriteLockSet's default, settling the clash
     * between that default and Set's abstract declaration.
     */
    @ApiStatus.Experimental
    interface EntrySet<K, V> extends ReadWriteLockSet<Entry<K, V>, Set<Entry<K, V>>> {
        @Override
        default @NotNull ReadWriteLockIterator<Entry<K, V>, ? extends Iterator<Entry<K, V>>> iterator() {
            return ReadWriteLockSet.super.iterator();
        }
    }
}
