/*
 * Implements a set by storing its elements as keys of a map, each mapped to MapDelegateSet.class
 * as a marker. Subclasses choose the map and supply newMap to build a fresh one.
 */
package ixlelio.common.collection;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Experimental
public abstract class MapDelegateSet<E, M extends Map<E, Object>> extends AbstractSet<E> {
    protected M delegate;
    public MapDelegateSet(M delegate) {
        this.delegate = delegate;
    }
    @Override
    public Iterator<E> iterator() {
        return delegate.keySet().iterator();
    }
    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }
    @Override
    public int size() {
        return delegate.size();
    }
    @Override
    public boolean add(E e) {
        // The marker is never null, so a null previous value means the key was absent and the set
        // changed.
        return delegate.put(e, MapDelegateSet.class) == null;
    }
    @Override
    public boolean remove(Object o) {
        // Removes the key only if it maps to the marker, which is true of every key added through
        // add.
        return delegate.remove(o, MapDelegateSet.class);
    }
    @Override
    public boolean contains(Object o) {
        return delegate.containsKey(o);
    }
    @Override
    public void clear() {
        delegate.clear();
    }
    protected abstract M newMap(int initialCapacity);
    /**
     * 满足全部元素放进液位线（而非throttle）的最小容量
     * @param size 全部元素的数量
     */
    public static int sizeToCapacity(int size) {
        // For example, 12 gives 12/0.75 = 16, plus one is 17; sizes up to 11 fall back to the
        // floor of 16.
        return Math.max((int) (size / 0.75F) + 1, 16);
    }
}
