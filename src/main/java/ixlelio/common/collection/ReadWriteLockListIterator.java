/*
 * Wraps a ListIterator so that each move, index query and change reaches the backing iterator
 * under the shared lock. Movement and index queries take the read lock, while set and add take the
 * write lock. hasNext, next and remove are passed to ReadWriteLockIterator's defaults. Each call
 * unlocks in a finally block, so a NoSuchElementException from previous() still frees the lock.
 */
package ixlelio.common.collection;

import java.util.ListIterator;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Experimental
public interface ReadWriteLockListIterator<E, I extends ListIterator<E>> extends ReadWriteLockIterator<E, I>, ListIterator<E> {
    @Override
    default boolean hasPrevious() {
        getLock().readLock().lock();
        try {
            return getBack().hasPrevious();
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default E previous() {
        getLock().readLock().lock();
        try {
            return getBack().previous();
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default int nextIndex() {
        getLock().readLock().lock();
        try {
            return getBack().nextIndex();
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default int previousIndex() {
        getLock().readLock().lock();
        try {
            return getBack().previousIndex();
        } finally {
            getLock().readLock().unlock();
        }
    }

    @Override
    default void set(E e) {
        // set and add change the underlying list, so they take the write lock. They wait for every
        // reader of the same lock, including readers going through the list wrapper that created
        // this iterator.
        getLock().writeLock().lock();
        try {
            getBack().set(e);
        } finally {
            getLock().writeLock().unlock();
        }
    }

    @Override
    default void add(E e) {
        getLock().writeLock().lock();
        try {
            getBack().add(e);
        } finally {
            getLock().writeLock().unlock();
        }
    }

    // The following resolve the conflict between the locking defaults and ListIterator's abstract declarations.
    @Override
    default boolean hasNext() {
        return ReadWriteLockIterator.super.hasNext();
    }

    @Override
    default E next() {
        return ReadWriteLockIterator.super.next();
    }

    @Override
    default void remove() {
        ReadWriteLockIterator.super.remove();
    }
}
