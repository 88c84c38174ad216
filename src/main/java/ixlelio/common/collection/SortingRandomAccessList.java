package ixlelio.common.collection;

import java.util.RandomAccess;

import org.jetbrains.annotations.ApiStatus;

/**
 {@link ApiStatus.Experimental}
 */
@ApiStatus.Experimental
public interface SortingRandomAccessList<E> extends SortingList<E>, RandomAccess {
}
