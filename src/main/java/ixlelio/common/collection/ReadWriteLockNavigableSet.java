/*
 * Lets a NavigableSet be shared between threads by running each call on the backing set from
 * getBack while holding the lock from getLock. Lookups take the read lock. pollFirst and pollLast
 * take the write lock because they remove an element. Each view and the descending iterator is
 * wrapped together with this same lock object, so calls through a view exclude writers on this set
 * too. The lock held while a view is made covers only its creation, not its later use. The final
 * block of overrides sends the SortedSet members to the ReadWriteLockSortedSet defaults.
 */
package ixlelio.common.collection;

import java.util.Comparator;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.SortedSet;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 {@link ApiStatus.Experimental}
 */
@ApiStatus.Experimental
public interface ReadWriteLockNavigableSet<E, C extends NavigableSet<E>> extends ReadWriteLockSortedSet<E, C>, NavigableSet<E> {
    /**
     * The read lock is enough since lower only looks. On {10, 20, 30}, lower(20) is 10 and
     * lower(10) is null, because the backing set finds no smaller element.
     */
    @Override
    @SuppressWarnings({"SuspiciousMethodCalls","MethodDoesntCallSuperMethod"})
    default @Nullable E lower(E e) {
        getLock().readLock().lock();
        try {
            return getBack().lower(e);
        } finally {
            getLock().readLock().unlock();
        }
    }

    /**
     * floor accepts an equal element: on {10, 20, 30}, floor(20) is 20 and floor(5) is null.
     */
    @Override
    @SuppressWarnings({"SuspiciousMethodCalls","MethodDoesntCallSuperMethod"})
    default @Nullable E floor(E e) {
        getLock().readLock().lock();
        try {
            return getBack().floor(e);
        } finally {
            getLock().readLock().unlock();
        }
    }

    /**
     * ceiling is the mirror of floor: on {10, 20, 30}, ceiling(25) is 30 and ceiling(31) is null.
     */
    @Override
    @SuppressWarnings({"SuspiciousMethodCalls","MethodDoesntCallSuperMethod"})
    default @Nullable E ceiling(E e) {
        getLock().readLock().lock();
        try {
            return getBack().ceiling(e);
        } finally {
            getLock().readLock().unlock();
        }
    }

    /**
     * higher skips an equal element: on {10, 20, 30}, higher(20) is 30 and higher(30) is null.
     */
    @Override
    @SuppressWarnings({"SuspiciousMethodCalls","MethodDoesntCallSuperMethod"})
    default @Nullable E higher(E e) {
        getLock().readLock().lock();
        try {
            return getBack().higher(e);
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default @Nullable E pollFirst() {
        // The write lock is needed because pollFirst removes the element it returns, and no reader
        // may see the set mid-change. On an empty set it returns null and changes nothing.
        getLock().writeLock().lock();
        try {
            return getBack().pollFirst();
        } finally {
            getLock().writeLock().unlock();
        }
    }

    @Override
    default @Nullable E pollLast() {
        // Same as pollFirst at the other end: on {10, 20, 30} it returns 30 and leaves {10, 20}.
        getLock().writeLock().lock();
        try {
            return getBack().pollLast();
        } finally {
            getLock().writeLock().unlock();
        }
    }

    @Override
    default @NotNull ReadWriteLockNavigableSet<E, ? extends NavigableSet<E>> descendingSet() {
        getLock().readLock().lock();
        try {
            // The descending view holds the same elements, so it gets this set's lock object
            // rather than a new one. With a separate lock, a write through the view would not
            // exclude readers of this set.
            return new ReadWriteLockNavigableSetImpl<>(getBack().descendingSet(), getLock());
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default @NotNull ReadWriteLockIterator<E, ? extends Iterator<E>> descendingIterator() {
        getLock().readLock().lock();
        try {
            // The iterator is wrapped with the shared lock, so its steps and removals are ordered
            // against other access to this set.
            return new ReadWriteLockIteratorImpl<>(getBack().descendingIterator(), getLock());
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default @NotNull ReadWriteLockNavigableSet<E, ? extends NavigableSet<E>> subSet(E fromElement, boolean fromInclusive, E toElement, boolean toInclusive) {
        getLock().readLock().lock();
        try {
            // The flags choose the ends: on {10, 20, 30}, subSet(10, true, 30, false) is {10, 20}.
            // The view stays backed by this set and shares its lock.
            return new ReadWriteLockNavigableSetImpl<>(getBack().subSet(fromElement, fromInclusive, toElement, toInclusive), getLock());
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    @SuppressWarnings("MethodDoesntCallSuperMethod")
    default @NotNull ReadWriteLockNavigableSet<E, ? extends NavigableSet<E>> headSet(E toElement, boolean inclusive) {
        getLock().readLock().lock();
        try {
            return new ReadWriteLockNavigableSetImpl<>(getBack().headSet(toElement, inclusive), getLock());
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    @SuppressWarnings("MethodDoesntCallSuperMethod")
    default @NotNull NavigableSet<E> tailSet(E fromElement, boolean inclusive) {
        getLock().readLock().lock();
        try {
            return new ReadWriteLockNavigableSetImpl<>(getBack().tailSet(fromElement, inclusive), getLock());
        } finally {
            getLock().readLock().unlock();
        }
    }

    /**
     * These members resolve to ReadWriteLockSortedSet. As a result, subSet(from, to), headSet(to)
     * and tailSet(from) return sorted-set wrappers, not navigable ones, that still share this
     * lock.
     */
    @Override
    default @Nullable Comparator<? super E> comparator() {
        return ReadWriteLockSortedSet.super.comparator();
    }

    @Override
    default @NotNull SortedSet<E> subSet(E fromElement, E toElement) {
        return ReadWriteLockSortedSet.super.subSet(fromElement, toElement);
    }

    @Override
    default @NotNull SortedSet<E> headSet(E toElement) {
        return ReadWriteLockSortedSet.super.headSet(toElement);
    }

    @Override
    default @NotNull SortedSet<E> tailSet(E fromElement) {
        return ReadWriteLockSortedSet.super.tailSet(fromElement);
    }

    /**
     * first and last take the read lock in ReadWriteLockSortedSet. On an empty set they throw
     * NoSuchElementException instead of returning null.
     */
    @Override
    default E first() {
        return ReadWriteLockSortedSet.super.first();
    }

    @Override
    default E last() {
        return ReadWriteLockSortedSet.super.last();
    }

    @Override
    default @NotNull ReadWriteLockIterator<E, ? extends Iterator<E>> iterator() {
        return ReadWriteLockSortedSet.super.iterator();
    }

}
