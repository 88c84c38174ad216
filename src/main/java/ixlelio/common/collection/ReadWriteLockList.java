/*
 * Wraps a List so that each index-based call reaches the backing list from getBack() while holding
 * the shared ReadWriteLock from getLock(). Lookups by index take the read lock and changes by
 * index take the write lock. Each unlock sits in a finally block, so an exception from the backing
 * list, such as an index out of range, still frees the lock. Iterators and sub-lists are wrapped
 * in new objects that keep the same lock, so calls through them are ordered against calls on this
 * list. The plain Collection methods are passed to ReadWriteLockCollection's defaults. The lock
 * covers one call at a time, so a sequence of calls is not atomic.
 */
package ixlelio.common.collection;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;

@ApiStatus.Experimental
public interface ReadWriteLockList<E, C extends List<E>> extends ReadWriteLockCollection<E, C>, List<E> {
    @Override
    default boolean addAll(int index, @NotNull Collection<? extends E> c) {
        // The whole bulk insert runs under one write lock, so readers using this lock see the list
        // either before any of c is added or after all of it is.
        getLock().writeLock().lock();
        try {
            return getBack().addAll(index, c);
        } finally {
            getLock().writeLock().unlock();
        }
    }

    @Override
    default E get(int index) {
        getLock().readLock().lock();
        try {
            return getBack().get(index);
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default E set(int index, E element) {
        getLock().writeLock().lock();
        try {
            return getBack().set(index, element);
        } finally {
            getLock().writeLock().unlock();
        }
    }

    @Override
    default void add(int index, E element) {
        getLock().writeLock().lock();
        try {
            getBack().add(index, element);
        } finally {
            getLock().writeLock().unlock();
        }
    }

    @Override
    default E remove(int index) {
        getLock().writeLock().lock();
        try {
            return getBack().remove(index);
        } finally {
            getLock().writeLock().unlock();
        }
    }

    @Override
    default int indexOf(Object o) {
        getLock().writeLock().lock();
        try {
            return getBack().indexOf(o);
        } finally {
            getLock().writeLock().unlock();
        }
    }

    @Override
    default int lastIndexOf(Object o) {
        getLock().writeLock().lock();
        try {
            return getBack().lastIndexOf(o);
        } finally {
            getLock().writeLock().unlock();
        }
    }

    @Override
    default @NotNull ListIterator<E> listIterator() {
        // The read lock is released as soon as the iterator is built, and each later step on it
        // locks again by itself. Other threads may therefore change the list between two steps.
        getLock().readLock().lock();
        try {
            return new ReadWriteLockListIteratorImpl<>(getBack().listIterator(), getLock());
        } finally {
            getLock().readLock().unlock();
        }
    }

    /**
     * The return type is narrowed to the locking list iterator, so callers can reach its getBack()
     * and getLock().
     */
    @Override
    default @NotNull ReadWriteLockListIterator<E, ? extends ListIterator<E>> listIterator(int index) {
        getLock().readLock().lock();
        try {
            return new ReadWriteLockListIteratorImpl<>(getBack().listIterator(index), getLock());
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default @NotNull List<E> subList(int fromIndex, int toIndex) {
        getLock().readLock().lock();
        try {
            // The sub-list is a view of the backing list and gets the same lock object, not a new
            // one. A write through the sub-list therefore waits for readers of this list, and the
            // reverse.
            return new ReadWriteLockListImpl<>(getBack().subList(fromIndex, toIndex), getLock());
        } finally {
            getLock().readLock().unlock();
        }
    }

    // The following resolve the conflict between the locking defaults and List's abstract declarations.
    @Override
    default int size() {
        return ReadWriteLockCollection.super.size();
    }

    @Override
    default boolean isEmpty() {
        return ReadWriteLockCollection.super.isEmpty();
    }

    @Override
    default boolean contains(Object o) {
        return ReadWriteLockCollection.super.contains(o);
    }

    /**
     * The return type is narrowed to ReadWriteLockIterator while ReadWriteLockCollection's
     * behaviour is kept.
     */
    @Override
    default @NotNull ReadWriteLockIterator<E, ? extends Iterator<E>> iterator() {
        return ReadWriteLockCollection.super.iterator();
    }

    @Override
    default @NotNull Object @NotNull [] toArray() {
        return ReadWriteLockCollection.super.toArray();
    }

    @Override
    default <T> @NotNull T @NotNull [] toArray(@NotNull T @NotNull [] a) {
        return ReadWriteLockCollection.super.toArray(a);
    }

    @Override
    default boolean add(E e) {
        return ReadWriteLockCollection.super.add(e);
    }

    @Override
    default boolean remove(Object o) {
        return ReadWriteLockCollection.super.remove(o);
    }

    @Override
    default boolean containsAll(@NotNull Collection<?> c) {
        return ReadWriteLockCollection.super.containsAll(c);
    }

    @Override
    default boolean addAll(@NotNull Collection<? extends E> c) {
        return ReadWriteLockCollection.super.addAll(c);
    }

    @Override
    default boolean removeAll(@NotNull Collection<?> c) {
        return ReadWriteLockCollection.super.removeAll(c);
    }

    @Override
    default boolean retainAll(@NotNull Collection<?> c) {
        return ReadWriteLockCollection.super.retainAll(c);
    }

    @Override
    default void clear() {
        ReadWriteLockCollection.super.clear();
    }
}
