/*
 * Extends the locked set to the SortedSet contract. first and last read under the read lock. The
 * range views are new ReadWriteLockSortedSetImpl wrappers over the backing set's views, each
 * handed this set's lock object so both sides share one lock.
 */
package ixlelio.common.collection;

import java.util.Comparator;
import java.util.SortedSet;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 {@link ApiStatus.Experimental}
 */
@ApiStatus.Experimental
public interface ReadWriteLockSortedSet<E, C extends SortedSet<E>> extends ReadWriteLockSet<E, C>, SortedSet<E> {
    /**
     * Returns the backing comparator without the lock. A null result means natural ordering.
     */
    @Override
    @SuppressWarnings("MethodDoesntCallSuperMethod")
    default @Nullable Comparator<? super E> comparator() {
        return getBack().comparator();
    }

    @Override
    @SuppressWarnings("MethodDoesntCallSuperMethod")
    default @NotNull SortedSet<E> subSet(E fromElement, E toElement) {
        getLock().readLock().lock();
        try {
            // The range includes from and excludes to: on {1, 2, 3}, subSet(1, 3) is {1, 2}.
            // Writes through it still land in this set.
            return new ReadWriteLockSortedSetImpl<>(getBack().subSet(fromElement, toElement), getLock());
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    @SuppressWarnings("MethodDoesntCallSuperMethod")
    default @NotNull SortedSet<E> headSet(E toElement) {
        getLock().readLock().lock();
        try {
            // Holds every element strictly below toElement, kept live against this set.
            return new ReadWriteLockSortedSetImpl<>(getBack().headSet(toElement), getLock());
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    @SuppressWarnings("MethodDoesntCallSuperMethod")
    default @NotNull SortedSet<E> tailSet(E fromElement) {
        getLock().readLock().lock();
        try {
            return new ReadWriteLockSortedSetImpl<>(getBack().tailSet(fromElement), getLock());
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default E first() {
        getLock().readLock().lock();
        try {
            // An empty backing set throws NoSuchElementException, and finally still frees the read
            // lock.
            return getBack().first();
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default E last() {
        getLock().readLock().lock();
        try {
            return getBack().last();
        } finally {
            getLock().readLock().unlock();
        }
    }

}
