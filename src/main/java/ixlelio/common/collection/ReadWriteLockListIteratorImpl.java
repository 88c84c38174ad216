/*
 * Concrete list iterator wrapper that stores the backing iterator and its lock through
 * ReadWriteLockIteratorImpl. ReadWriteLockList.listIterator builds it with the list's own lock.
 */
package ixlelio.common.collection;

import java.util.ListIterator;
import java.util.concurrent.locks.ReadWriteLock;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Experimental
public class ReadWriteLockListIteratorImpl<E, I extends ListIterator<E>> extends ReadWriteLockIteratorImpl<E, I> implements ReadWriteLockListIterator<E, I> {
    public ReadWriteLockListIteratorImpl(I back, ReadWriteLock lock) {
        super(back, lock);
    }
}
