/*
 * SortingListImpl that also carries the RandomAccess marker. Its sorting behaviour is the same.
 */
package ixlelio.common.collection;

import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.ApiStatus;

/**
 {@link ApiStatus.Experimental}
 */
@ApiStatus.Experimental
public class SortingRandomAccessListImpl<E> extends SortingListImpl<E> implements SortingRandomAccessList<E> {
    public SortingRandomAccessListImpl(List<E> back, Comparator<? super E> comparator) {
        super(back, comparator);
    }
}
