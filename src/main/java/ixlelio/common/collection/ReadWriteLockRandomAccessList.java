package ixlelio.common.collection;

import java.util.List;
import java.util.RandomAccess;

import org.jetbrains.annotations.ApiStatus;

/**
 {@link ApiStatus.Experimental}
 */
@ApiStatus.Experimental
public interface ReadWriteLockRandomAccessList<E, C extends List<E>> extends ReadWriteLockList<E, C>, RandomAccess {
}
