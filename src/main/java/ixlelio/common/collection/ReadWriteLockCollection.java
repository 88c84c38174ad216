/*
 * Collection methods that wrap the same call on the back collection in the holder's lock. Queries
 * take the read lock, so several can run together; mutators take the write lock, so they run
 * alone. Each method unlocks in a finally block, so an exception from the back collection still
 * releases the lock. Collection defaults not overridden here, such as removeIf, work through
 * iterator().
 */
package ixlelio.common.collection;

import java.util.Collection;
import java.util.Iterator;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;

/**
 * 给{@link Collection}的所有方法加上{@link java.util.concurrent.locks.ReadWriteLock}。
 */
@ApiStatus.Experimental
public interface ReadWriteLockCollection<E, C extends Collection<E>> extends Collection<E>, ReadWriteLockHolder<C> {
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
    default boolean contains(Object o) {
        getLock().readLock().lock();
        try {
            return getBack().contains(o);
        } finally {
            getLock().readLock().unlock();
        }
    }
    @Override
    default @NotNull ReadWriteLockIterator<E, ? extends Iterator<E>> iterator() {
        // The lock guards only the creation of the back iterator. The returned wrapper shares the
        // same lock and takes it again on each hasNext, next and remove, so no lock is held
        // between the steps of a loop.
        getLock().readLock().lock();
        try {
            return new ReadWriteLockIteratorImpl<>(getBack().iterator(), getLock());
        } finally {
            getLock().readLock().unlock();
        }
    }
    @Override
    default @NotNull Object @NotNull [] toArray() {
        getLock().readLock().lock();
        try {
            return getBack().toArray();
        } finally {
            getLock().readLock().unlock();
        }
    }
    @Override
    default <T> @NotNull T @NotNull [] toArray(@NotNull T @NotNull [] a) {
        getLock().readLock().lock();
        try {
            return getBack().toArray(a);
        } finally {
            getLock().readLock().unlock();
        }
    }
    @Override
    default boolean add(E e) {
        getLock().writeLock().lock();
        try {
            return getBack().add(e);
        } finally {
            getLock().writeLock().unlock();
        }
    }
    @Override
    default boolean remove(Object o) {
        getLock().writeLock().lock();
        try {
            return getBack().remove(o);
        } finally {
            getLock().writeLock().unlock();
        }
    }
    /**
     * containsAll is a query, so it takes the read lock, unlike the bulk methods around it.
     */
    @Override
    default boolean containsAll(@NotNull Collection<?> c) {
        getLock().readLock().lock();
        try {
            return getBack().containsAll(c);
        } finally {
            getLock().readLock().unlock();
        }
    }
    /**
     * Bulk changes hold the write lock for the whole call, so readers never see a partly applied
     * addAll, removeAll or retainAll.
     */
    @Override
    default boolean addAll(@NotNull Collection<? extends E> c) {
        getLock().writeLock().lock();
        try {
            return getBack().addAll(c);
        } finally {
            getLock().writeLock().unlock();
        }
    }
    @Override
    default boolean removeAll(@NotNull Collection<?> c) {
        getLock().writeLock().lock();
        try {
            return getBack().removeAll(c);
        } finally {
            getLock().writeLock().unlock();
        }
    }
    @Override
    default boolean retainAll(@NotNull Collection<?> c) {
        getLock().writeLock().lock();
        try {
            return getBack().retainAll(c);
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
}
