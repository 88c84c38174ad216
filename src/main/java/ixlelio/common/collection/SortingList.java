/*
 * Keeps a backing list in comparator order lazily. Writes only set a changed flag, and the next
 * read that depends on order first sorts the whole backing list through checkAndSort. Reads that
 * don't depend on order, such as size, contains and containsAll, skip the sort. Index-based writes
 * sort before acting, so the index names a position in sorted order, and then set the flag because
 * the write can break that order. List iterators and sub-lists are wrapped so that writes made
 * through them also set this list's flag.
 */
package ixlelio.common.collection;

import java.io.Serializable;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

/**
 {@link ApiStatus.Experimental}
 */
@ApiStatus.Experimental
public interface SortingList<E> extends List<E>, Serializable {

    @Override
    @Contract(pure = true)
    default int size() {
        return getBack().size();
    }

    @Override
    @Contract(pure = true)
    default boolean isEmpty() {
        return getBack().isEmpty();
    }

    @Override
    @Contract(pure = true)
    default boolean contains(Object o) {
        return getBack().contains(o);
    }

    @Contract(mutates = "this")
    @Override
    default @NotNull Iterator<E> iterator() {
        // Sorts first so iteration follows comparator order. The iterator returned is the backing
        // list's own, so its remove leaves the flag alone.
        checkAndSort();
        return getBack().iterator();
    }

    @Contract(mutates = "this")
    @Override
    default Object @NotNull [] toArray() {
        checkAndSort();
        return getBack().toArray();
    }

    @Contract(mutates = "this")
    @Override
    default <T> T @NotNull [] toArray(T @NotNull [] a) {
        checkAndSort();
        return getBack().toArray(a);
    }

    @Override
    default boolean containsAll(@NotNull Collection<?> c) {
        return getBack().containsAll(c);
    }

    @Contract(mutates = "this")
    @Override
    default E get(int index) {
        // For example, after add(3) on a sorted [1, 5], the backing list is [1, 5, 3] with the
        // flag set. get(1) then sorts it to [1, 3, 5] and returns 3.
        checkAndSort();
        return getBack().get(index);
    }

    @Contract(mutates = "this")
    @Override
    default int indexOf(Object o) {
        checkAndSort();
        return getBack().indexOf(o);
    }

    @Contract(mutates = "this")
    @Override
    default int lastIndexOf(Object o) {
        checkAndSort();
        return getBack().lastIndexOf(o);
    }

    @Contract(mutates = "this")
    @Override
    default @NotNull ListIterator<E> listIterator() {
        checkAndSort();
        // Wrapped through changing so that set and add on the iterator mark the list unsorted. The
        // sort has already run, so the iterator's indices are sorted positions.
        return changing(getBack().listIterator());
    }

    @Contract(mutates = "this")
    @Override
    default @NotNull ListIterator<E> listIterator(int index) {
        checkAndSort();
        return changing(getBack().listIterator(index));
    }

    @Contract(mutates = "this")
    @Override
    default @NotNull List<E> subList(int fromIndex, int toIndex) {
        checkAndSort();
        // The sub-list starts with changed set, so its first ordered read sorts just that range in
        // place in this list.
        // A write through the sub-list sets this list's flag too, since it can break this list's order.
        SortingList<E> parent = this;
        return new SortingListImpl<>(getBack().subList(fromIndex, toIndex), getComparator()) {
            @Override
            public void setChanged(boolean changed) {
                super.setChanged(changed);
                if (changed) {
                    parent.setChanged();
                }
            }
        };
    }

    @Override
    default boolean add(E e) {
        // Appends without sorting; the element reaches its place at the next ordered read. The
        // flag is set before the write, so a write that fails part way still leads to a resort.
        setChanged();
        return getBack().add(e);
    }

    @Override
    default boolean remove(Object o) {
        setChanged();
        return getBack().remove(o);
    }

    @Override
    default boolean addAll(@NotNull Collection<? extends E> c) {
        setChanged();
        return getBack().addAll(c);
    }

    @Override
    default boolean addAll(int index, @NotNull Collection<? extends E> c) {
        // Sorts before inserting so the index refers to a sorted position. The flag is then set
        // because the new elements land at that index whatever their order.
        checkAndSort();
        setChanged();
        return getBack().addAll(index, c);
    }

    @Override
    default boolean removeAll(@NotNull Collection<?> c) {
        setChanged();
        return getBack().removeAll(c);
    }

    @Override
    default boolean retainAll(@NotNull Collection<?> c) {
        setChanged();
        return getBack().retainAll(c);
    }

    @Override
    default void clear() {
        setChanged();
        getBack().clear();
    }

    @Override
    default E set(int index, E element) {
        // Sorted first so that index 0 means the smallest element. The new value may not belong
        // there, hence the flag.
        checkAndSort();
        setChanged();
        return getBack().set(index, element);
    }

    @Override
    default void add(int index, E element) {
        checkAndSort();
        setChanged();
        getBack().add(index, element);
    }

    @Override
    default E remove(int index) {
        // Sorts first so the index names the sorted position. The flag is set here as well, as in
        // every write.
        checkAndSort();
        setChanged();
        return getBack().remove(index);
    }

    @Contract(mutates = "this")
    default void checkAndSort() {
        // The flag is cleared before sorting because List.sort calls toArray and listIterator on
        // this list, which call checkAndSort again. With the flag still set, that would recurse
        // without end. The sort writes through that list iterator, which sets the flag again, so it
        // is cleared once more after.
        if (isChanged()) {
            setChanged(false);
            // A null comparator goes through to List.sort, which then uses natural ordering.
            sort(getComparator());
            setChanged(false);
        }
    }

    /**
     * Wraps a list iterator of the backing list so that its set and add set the flag, since they
     * can break the order.
     */
    private @NotNull ListIterator<E> changing(@NotNull ListIterator<E> iterator) {
        return new ListIterator<>() {
            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public E next() {
                return iterator.next();
            }

            @Override
            public boolean hasPrevious() {
                return iterator.hasPrevious();
            }

            @Override
            public E previous() {
                return iterator.previous();
            }

            @Override
            public int nextIndex() {
                return iterator.nextIndex();
            }

            @Override
            public int previousIndex() {
                return iterator.previousIndex();
            }

            @Override
            public void remove() {
                // remove passes straight through without setting the flag, since taking an element
                // out leaves the rest in order.
                iterator.remove();
            }

            @Override
            public void set(E e) {
                setChanged();
                iterator.set(e);
            }

            @Override
            public void add(E e) {
                setChanged();
                iterator.add(e);
            }
        };
    }

    /**
     * The list that every operation reads and writes. Changes made on it directly bypass the flag.
     */
    List<E> getBack();

    Comparator<? super E> getComparator();

    /**
     * True when the backing list may be out of order. checkAndSort reads it and clears it.
     */
    boolean isChanged();

    /**
     * Can be overridden, as subList does, to pass a set flag up to a parent list.
     */
    void setChanged(boolean changed);

    @Contract(mutates = "this")
    default void setChanged() {
        setChanged(true);
    }
}
