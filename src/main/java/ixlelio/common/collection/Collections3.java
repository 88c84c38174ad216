/*
 * Static helpers for lists, deques and other collections: filtered removal, moving matching
 * elements to the front, and factories that wrap a collection or map in a read-write-locked view
 * or a sorting list. Both top methods first call remove to find and take out the matches, then put
 * what it took back at the head of the source. The wrapper factories are overloads, so the
 * compile-time type of the argument picks the wrapper: a NavigableSet held in a Collection
 * variable gets only the plain Collection wrapper.
 */
package ixlelio.common.collection;

import java.util.Collection;
import java.util.Comparator;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.function.Predicate;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Range;

public final class Collections3 {
    /**
     将{@code source}中前{@code limit}个满足{@code filter}的元素顶到前面，并将它们返回。
     @param source 该集合将被改变。
     @return 新集合。*/
    @SuppressWarnings("UnusedReturnValue")
    @Contract(mutates = "param1", value = "_,_,_->new")
    public static <E> @NotNull Collection<E> top(@NotNull List<E> source, @NotNull Predicate<? super E> filter, @Range(from = 0, to = Integer.MAX_VALUE) int limit) {
        // Removal keeps encounter order, and addAll at index 0 puts the whole batch back ahead of
        // the rest in that order. For example, [1,2,3,4] with an even filter and no effective
        // limit becomes [2,4,1,3], and the call returns [2,4].
        Collection<E> filtered = remove(source, filter, limit);
        source.addAll(0, filtered);
        return filtered;
    }
    /**
     将{@code source}中前{@code limit}个满足{@code filter}的元素顶到前面，并将它们返回。
     @param source 该集合将被改变。
     @return 新集合。*/
    @SuppressWarnings("UnusedReturnValue")
    @Contract(mutates = "param1", value = "_,_,_->new")
    public static <E> @NotNull Collection<E> top(@NotNull Deque<E> source, @NotNull Predicate<? super E> filter, @Range(from = 0, to = Integer.MAX_VALUE) int limit) {
        Collection<E> filtered = remove(source, filter, limit);
        // The source is changed twice: first by the removal, then by one addFirst per moved
        // element, so the moved elements end up at the head.
        for (E e : filtered) {
            source.addFirst(e);
        }
        return filtered;
    }
    /**
     将{@code source}中前{@code limit}个满足{@code filter}的元素删除，并将它们返回。你可以用{@code limit=Integer.MAX_VALUE}来删除全部满足条件的元素。
     @param source 该集合将被改变。
     @return 新集合。
     @apiNote 这个方法在{@link Iterator#next()}之后立刻{@linkplain Iterator#remove()}。如果支持子列表，请考虑另用{@link #top}顶到前面后使用{@link List#subList(int, int)}。*/
    @Contract(mutates = "param1", value = "_,_,_->new")
    public static <E> @NotNull Collection<E> remove(@NotNull Iterable<? extends E> source, @NotNull Predicate<? super E> filter, @Range(from = 0, to = Integer.MAX_VALUE) int limit) {
        // A fresh LinkedList, so the returned collection is separate from the source and appends
        // cheaply.
        Collection<E> removed = new LinkedList<>();
        Iterator<? extends E> iterator = source.iterator();
        // The limit is checked before next(), so limit 0 removes nothing and never advances the
        // iterator. For example, [1,2,3,4] with an even filter and limit 1 removes only 2 and
        // leaves [1,3,4].
        while (iterator.hasNext() && removed.size() < limit) {
            E e = iterator.next();
            if (filter.test(e)) {
                removed.add(e);
                // Removal goes through the iterator right after next(), so the source's iterator
                // must support remove; an iterator that doesn't throws
                // UnsupportedOperationException here.
                iterator.remove();
            }
        }
        return removed;
    }
    @Contract(pure = true, value = "_ -> new")
    public static <E> @NotNull Collection<E> readWriteLock(@NotNull Collection<E> back) {
        return new ReadWriteLockCollectionImpl<>(back);
    }
    @Contract(pure = true, value = "_ -> new")
    public static <E> @NotNull List<E> readWriteLock(@NotNull List<E> back) {
        // The wrapper class depends on whether back implements RandomAccess, so an array-backed
        // list gets the random-access variant and a linked list gets the sequential one.
        return back instanceof RandomAccess ? new ReadWriteLockRandomAccessListImpl<>(back) : new ReadWriteLockListImpl<>(back);
    }
    @Contract(pure = true, value = "_ -> new")
    public static <E> @NotNull Set<E> readWriteLock(@NotNull Set<E> back) {
        return new ReadWriteLockSetImpl<>(back);
    }
    @Contract(pure = true, value = "_ -> new")
    public static <E> @NotNull SortedSet<E> readWriteLock(@NotNull SortedSet<E> back) {
        return new ReadWriteLockSortedSetImpl<>(back);
    }
    @Contract(pure = true, value = "_ -> new")
    public static <E> @NotNull NavigableSet<E> readWriteLock(@NotNull NavigableSet<E> back) {
        return new ReadWriteLockNavigableSetImpl<>(back);
    }
    @Contract(pure = true, value = "_ -> new")
    public static <K, V> @NotNull Map<K, V> readWriteLock(@NotNull Map<K, V> back) {
        return new ReadWriteLockMapImpl<>(back);
    }
    @Contract(pure = true, value = "_ -> new")
    public static <K, V> @NotNull SortedMap<K, V> readWriteLock(@NotNull SortedMap<K, V> back) {
        return new ReadWriteLockSortedMapImpl<>(back);
    }
    @Contract(pure = true, value = "_ -> new")
    public static <K, V> @NotNull NavigableMap<K, V> readWriteLock(@NotNull NavigableMap<K, V> back) {
        return new ReadWriteLockNavigableMapImpl<>(back);
    }
    @Contract(pure = true, value = "_ -> new")
    public static <E extends Comparable<? super E>> @NotNull SortingList<E> sorting(@NotNull List<E> back) {
        // Delegates with the natural-order comparator, which the Comparable bound on E makes
        // valid.
        return sorting(back, Comparator.naturalOrder());
    }
    @Contract(pure = true, value = "_,_ -> new")
    public static <E> @NotNull SortingList<E> sorting(@NotNull List<E> back, @NotNull Comparator<? super E> comparator) {
        // As with the locked list, the implementation depends on whether back is RandomAccess.
        return back instanceof RandomAccess ? new SortingRandomAccessListImpl<>(back, comparator) : new SortingListImpl<>(back, comparator);
    }
    private Collections3() {}
}
