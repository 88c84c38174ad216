/*
 * Keeps a list as a ConcurrentHashMap from index to element, where a list of size n holds the keys
 * 0 to n-1. Size is therefore the map size, and get and set are single-key lookups and puts.
 * Insertion and removal go through addAll and removeRange, which move elements key by key to open
 * or close a gap. Those two methods lock this list, so their shifts run one at a time. asMap and
 * getMap expose the live map.
 */
package ixlelio.common.collection;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.RandomAccess;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ApiStatus.Experimental
public class ConcurrentHashList<E> extends AbstractList<E> implements RandomAccess, Serializable, Cloneable {
    private ConcurrentHashMap<Integer, E> map;
    protected ConcurrentHashList() {
        this(new ConcurrentHashMap<>());
    }
    protected ConcurrentHashList(ConcurrentHashMap<Integer, E> map) {
        setMap(map);
    }
    @Contract(pure = true)
    @Override
    public E get(int index) {
        // There is no bounds check here: an index with no key returns null instead of throwing.
        return getMap().get(index);
    }
    @Contract(pure = true)
    @Override
    public int size() {
        return getMap().size();
    }
    @Contract(mutates = "this")
    @Nullable
    @Override
    public E set(int index, E element) {
        // put creates the key if it is absent, which addAll relies on to grow the list past its
        // old end.
        return getMap().put(index, element);
    }
    @Contract(mutates = "this")
    @Override
    public void add(int index, E element) {
        addAll(index, List.of(element));
    }
    @Contract(mutates = "this")
    @Override
    public E remove(int index) {
        // The index is checked before reading, because get and removeRange do no bounds checks of
        // their own.
        Objects.checkIndex(index, size());
        E removed = get(index);
        removeRange(index, index + 1);
        return removed;
    }
    @Contract(mutates = "this")
    @Override
    public void clear() {
        getMap().clear();
    }
    @Contract(mutates = "this")
    @Override
    protected synchronized void removeRange(int fromIndex, int toIndex) {
        int size = size();
        // Copies each tail element down by the removed span. For example, with size 5 and range 1
        // to 3, key 3 moves to 1 and key 4 moves to 2; the loop below then deletes keys 3 and 4,
        // leaving size 3.
        for (int i = toIndex; i < size; i++) {
            set(i - (toIndex - fromIndex), get(i));
        }
        // drop the now-unused trailing keys
        for (int i = size - (toIndex - fromIndex); i < size; i++) {
            getMap().remove(i);
        }
    }
    @Contract(mutates = "this")
    @Override
    public synchronized boolean addAll(int index, @NotNull Collection<? extends E> c) {
        // Using size()+1 as the bound allows index == size, which appends.
        Objects.checkIndex(index, size() + 1);
        int offset = c.size();
        // Shifts from the last element downward so no value is overwritten before it is copied.
        // For example, inserting two elements at index 1 into [a,b,c] moves c to key 4 and b to
        // key 3, then fills keys 1 and 2, giving [a,x,y,b,c].
        for (int i = size() - 1; i >= index; i--) {
            set(i + offset, get(i));
        }
        int i = index;
        for (E e : c) {
            set(i, e);
            i++;
        }
        return offset != 0;
    }
    @Contract(pure = true)
    public Map<Integer, E> asMap() {
        return getMap();
    }
    @Contract(value = "-> new")
    public static <E> @NotNull ConcurrentHashList<E> of() {
        return of(Collections.emptyList());
    }
    @Contract(value = "_ -> new")
    public static <E> @NotNull ConcurrentHashList<E> of(@NotNull Iterable<? extends E> collection) {
        ConcurrentHashList<E> list = new ConcurrentHashList<>();
        for (E e : collection) {
            list.add(e);
        }
        return list;
    }
    @Contract(value = "_ -> new")
    public static <E> @NotNull ConcurrentHashList<E> of(Map<Integer, E> toBeConverted) {
        return new ConcurrentHashList<>(new ConcurrentHashMap<>(toBeConverted));
    }
    @Contract(value = "-> new", pure = true)
    @Override
    public ConcurrentHashList<E> clone() {
        try {
            @SuppressWarnings("unchecked") ConcurrentHashList<E> cloned = (ConcurrentHashList<E>) super.clone();
            // super.clone copies only the field, so both lists would share one map; a new map
            // copied from it gives the clone its own entries, while the elements themselves are
            // shared.
            cloned.setMap(new ConcurrentHashMap<>(cloned.getMap()));
            return cloned;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
    public ConcurrentHashMap<Integer, E> getMap() {
        return map;
    }
    public void setMap(ConcurrentHashMap<Integer, E> map) {
        this.map = map;
    }
}
