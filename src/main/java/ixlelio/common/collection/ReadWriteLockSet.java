/*
 * Adds the Set contract to ReadWriteLockCollection without new behaviour. Set redeclares each of
 * these members, and every one is forwarded by name to the ReadWriteLockCollection default, so the
 * locking version is the one that runs. What makes this a set, such as duplicates being rejected,
 * comes from the backing set.
 */
package ixlelio.common.collection;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;

/**
 {@link ApiStatus.Experimental}
 */
@ApiStatus.Experimental
public interface ReadWriteLockSet<E, C extends Set<E>> extends ReadWriteLockCollection<E, C>, Set<E> {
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

    @Override
    default @NotNull ReadWriteLockIterator<E, ? extends Iterator<E>> iterator() {
        // Returns the collection's lock-aware iterator wrapper, not the backing set's own
        // iterator.
        return ReadWriteLockCollection.super.iterator();
    }

    @Override
    default Object @NotNull [] toArray() {
        return ReadWriteLockCollection.super.toArray();
    }

    @Override
    default <T> T @NotNull [] toArray(T @NotNull [] a) {
        return ReadWriteLockCollection.super.toArray(a);
    }

    @Override
    default boolean add(E e) {
        // Returns false for an element already present, as the backing set decides.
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
        // Returns true if at least one element was removed, false when none of c was present.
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
