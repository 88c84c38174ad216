/*
 * Plain SortingList that holds the backing list, its comparator and the changed flag that
 * SortingList's defaults read and write.
 */
package ixlelio.common.collection;

import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.ApiStatus;

/**
 {@link ApiStatus.Experimental}
 */
@ApiStatus.Experimental
public class SortingListImpl<E> implements SortingList<E> {
    private final List<E> back;
    private final Comparator<? super E> comparator;
    /**
     * Starts true so the first ordered read sorts whatever the backing list held when it was
     * wrapped.
     */
    private boolean changed = true;

    public SortingListImpl(List<E> back, Comparator<? super E> comparator) {
        // Keeps the given list itself, so writes made to it elsewhere do not set the flag.
        this.back = back;
        this.comparator = comparator;
    }

    @Override
    public List<E> getBack() {
        return back;
    }

    @Override
    public Comparator<? super E> getComparator() {
        return comparator;
    }

    @Override
    public boolean isChanged() {
        return changed;
    }

    @Override
    public void setChanged(boolean changed) {
        this.changed = changed;
    }
}
