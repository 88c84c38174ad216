/*
 * Checks what Collections3.readWriteLock returns: which wrapper class each static argument type
 * selects, that views and iterators carry the parent's lock and write through, that their writes
 * block while another thread holds the parent's read lock, and that conditional writes check and
 * change the map under the write lock. lockOf reads a wrapper's lock, and assertWaitsForReader
 * turns a read lock held on the test thread into a timing check on a writer thread.
 */
package ixlelio.common.collection;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.junit.jupiter.api.Test;

class ReadWriteLockTest {
    private static ReadWriteLock lockOf(Object wrapper) {
        // The cast throws ClassCastException for anything that is not a ReadWriteLockHolder, so
        // each assertSame on lockOf also checks that the view is a lock wrapper.
        return ((ReadWriteLockHolder<?>) wrapper).getLock();
    }

    /** Holds the parent's read lock in this thread while another thread runs the write. */
    private static void assertWaitsForReader(Object parent, Runnable write) throws Exception {
        CompletableFuture<Void> writer;
        lockOf(parent).readLock().lock();
        try {
            writer = CompletableFuture.runAsync(write);
            // A writer still waiting after 200 ms counts as blocked on the read lock; one that
            // finishes sooner fails the test.
            assertThrows(TimeoutException.class, () -> writer.get(200, MILLISECONDS));
        } finally {
            // Released in finally so the writer can finish even when the timeout check fails.
            lockOf(parent).readLock().unlock();
        }
        // Waits for the write to end and rethrows anything it threw, wrapped in
        // ExecutionException.
        writer.get(5, SECONDS);
    }

    @Test
    void eachKindGetsItsWrapperAndCallsReachTheBackingCollection() {
        ArrayDeque<Integer> deque = new ArrayDeque<>();
        // The overload is picked by static type: cast to Collection, the deque gets the plain
        // collection wrapper.
        Collection<Integer> collection = Collections3.readWriteLock((Collection<Integer>) deque);
        assertSame(ReadWriteLockCollectionImpl.class, collection.getClass());
        collection.add(1);
        assertEquals(1, deque.peek());

        ArrayList<Integer> arrayList = new ArrayList<>(List.of(1));
        List<Integer> list = Collections3.readWriteLock(arrayList);
        // An ArrayList gives a wrapper that also implements RandomAccess, while a LinkedList gets
        // exactly ReadWriteLockListImpl.
        assertTrue(list instanceof RandomAccess);
        list.add(0, 2);
        assertEquals(List.of(2, 1), arrayList);
        List<Integer> linked = Collections3.readWriteLock(new LinkedList<Integer>());
        assertSame(ReadWriteLockListImpl.class, linked.getClass());

        HashSet<Integer> hashSet = new HashSet<>();
        Set<Integer> set = Collections3.readWriteLock(hashSet);
        assertSame(ReadWriteLockSetImpl.class, set.getClass());
        assertTrue(set.add(1) && hashSet.contains(1));

        TreeSet<Integer> treeSet = new TreeSet<>(List.of(3, 1, 2));
        // The same TreeSet gets the sorted wrapper when cast to SortedSet and the navigable one
        // otherwise; pollLast through it removes 3 from the TreeSet itself.
        SortedSet<Integer> sortedSet = Collections3.readWriteLock((SortedSet<Integer>) treeSet);
        assertSame(ReadWriteLockSortedSetImpl.class, sortedSet.getClass());
        assertEquals(1, sortedSet.first());
        NavigableSet<Integer> navigableSet = Collections3.readWriteLock(treeSet);
        assertSame(ReadWriteLockNavigableSetImpl.class, navigableSet.getClass());
        assertEquals(3, navigableSet.pollLast());
        assertEquals(Set.of(1, 2), treeSet);

        HashMap<Integer, String> hashMap = new HashMap<>();
        Map<Integer, String> map = Collections3.readWriteLock(hashMap);
        assertSame(ReadWriteLockMapImpl.class, map.getClass());
        map.put(1, "a");
        assertEquals(Map.of(1, "a"), hashMap);

        TreeMap<Integer, String> treeMap = new TreeMap<>(Map.of(1, "a", 2, "b"));
        SortedMap<Integer, String> sortedMap = Collections3.readWriteLock((SortedMap<Integer, String>) treeMap);
        assertSame(ReadWriteLockSortedMapImpl.class, sortedMap.getClass());
        assertEquals(2, sortedMap.lastKey());
        NavigableMap<Integer, String> navigableMap = Collections3.readWriteLock(treeMap);
        assertSame(ReadWriteLockNavigableMapImpl.class, navigableMap.getClass());
        // Map.entry compares by key and value, so it equals the entry pollFirstEntry returns.
        assertEquals(Map.entry(1, "a"), navigableMap.pollFirstEntry());
        assertEquals(Map.of(2, "b"), treeMap);
    }

    @Test
    void viewsShareTheParentsLockAndWriteThrough() {
        List<Integer> back = new ArrayList<>(List.of(1, 2, 3));
        List<Integer> list = Collections3.readWriteLock(back);
        List<Integer> subList = list.subList(0, 2);
        assertSame(lockOf(list), lockOf(subList));
        assertSame(lockOf(list), lockOf(list.listIterator(1)));
        subList.clear();
        assertEquals(List.of(3), back);

        Map<Integer, String> map = Collections3.readWriteLock(new HashMap<>(Map.of(1, "a", 2, "b")));
        assertSame(lockOf(map), lockOf(map.values()));
        assertSame(lockOf(map), lockOf(map.entrySet()));
        map.keySet().remove(1);
        assertEquals(Map.of(2, "b"), map);

        TreeMap<Integer, String> treeMap = new TreeMap<>(Map.of(1, "a", 2, "b", 3, "c"));
        NavigableMap<Integer, String> navigableMap = Collections3.readWriteLock(treeMap);
        for (Object view : List.of(navigableMap.headMap(2), navigableMap.descendingMap(), navigableMap.navigableKeySet(), navigableMap.subMap(1, true, 3, false), navigableMap.keySet())) {
            assertSame(lockOf(navigableMap), lockOf(view));
        }
        // The inclusive tail from 3 holds only key 3, so 1 and 2 remain.
        navigableMap.tailMap(3, true).clear();
        assertEquals(Set.of(1, 2), treeMap.keySet());

        NavigableSet<Integer> set = Collections3.readWriteLock(new TreeSet<>(List.of(1, 2, 3)));
        for (Object view : List.of(set.descendingSet(), set.headSet(2, true), set.subSet(1, 3), set.tailSet(2), set.descendingIterator())) {
            assertSame(lockOf(set), lockOf(view));
        }
        assertEquals(List.of(3, 2, 1), new ArrayList<>(set.descendingSet()));
    }

    @Test
    void writesWaitWhileAnotherThreadHoldsTheParentsReadLock() throws Exception {
        List<Integer> list = Collections3.readWriteLock(new ArrayList<>(List.of(1, 2, 3)));
        // The write goes through a view rather than the wrapper itself and must still wait for the
        // parent's read lock.
        assertWaitsForReader(list, () -> list.subList(0, 1).clear());
        assertEquals(List.of(2, 3), list);

        Map<Integer, String> map = Collections3.readWriteLock(new TreeMap<>(Map.of(1, "a")));
        // setValue on an entry from the wrapper's entry set waits too, so entries carry the map's
        // lock.
        assertWaitsForReader(map, () -> map.entrySet().iterator().next().setValue("b"));
        assertEquals("b", map.get(1));
        assertWaitsForReader(map, () -> map.keySet().remove(1));
        assertTrue(map.isEmpty());

        NavigableSet<Integer> set = Collections3.readWriteLock(new TreeSet<>(List.of(1, 2, 3, 4)));
        // From 1, 2, 3, 4: the descending view's pollFirst takes 4, then pollFirst takes 1 and
        // pollLast takes 3, leaving 2.
        assertWaitsForReader(set, () -> set.descendingSet().pollFirst());
        assertWaitsForReader(set, set::pollFirst);
        assertWaitsForReader(set, set::pollLast);
        assertEquals(Set.of(2), set);
        assertFalse(set.contains(3));
    }

    @Test
    void aConditionalWriteChecksAndWritesUnderOneWriteLock() throws Exception {
        HashMap<Integer, String> back = new HashMap<>();
        Map<Integer, String> map = Collections3.readWriteLock(back);
        CompletableFuture<String> writer;
        lockOf(map).readLock().lock();
        try {
            writer = CompletableFuture.supplyAsync(() -> map.putIfAbsent(1, "b"));
            assertThrows(TimeoutException.class, () -> writer.get(200, MILLISECONDS));
            // The key appears while putIfAbsent waits, as if another writer got in first.
            back.put(1, "a");
        } finally {
            lockOf(map).readLock().unlock();
        }
        // Getting "a" back, with "a" still stored, shows the key check ran after the write lock
        // was taken, not before the wait.
        assertEquals("a", writer.get(5, SECONDS));
        assertEquals("a", map.get(1));
        map.computeIfAbsent(2, key -> {
            // The mapping function runs on the calling thread with the write lock held; the cast
            // assumes the wrapper made a ReentrantReadWriteLock.
            assertTrue(((ReentrantReadWriteLock) lockOf(map)).isWriteLockedByCurrentThread());
            return "c";
        });
        assertEquals("c", back.get(2));
    }
}
