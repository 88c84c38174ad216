/*
 * Runs iterator methods on the back iterator under the holder's lock: hasNext and next take the
 * read lock, and remove takes the write lock, each released in a finally block.
 */
package ixlelio.common.collection;

import java.util.Iterator;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Experimental
public interface ReadWriteLockIterator<E, I extends Iterator<E>> extends Iterator<E>, ReadWriteLockHolder<I> {
    @Override
    default boolean hasNext() {
        getLock().readLock().lock();
        try {
            return getBack().hasNext();
        } finally {
            getLock().readLock().unlock();
        }
    }
    @Override
    default E next() {
        getLock().readLock().lock();
        try {
            return getBack().next();
        } finally {
            getLock().readLock().unlock();
        }
    }
    @Override
    default void remove() {
        // remove changes the underlying collection, so it takes the write lock, like the
        // collection's own mutators.
        getLock().writeLock().lock();
        try {
            getBack().remove();
        } finally {
            getLock().writeLock().unlock();
        }
    }
}
