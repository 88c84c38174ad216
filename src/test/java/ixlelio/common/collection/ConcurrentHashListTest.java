/*
 * Checks that ConcurrentHashList keeps its index-keyed map contiguous from 0 through inserts and
 * removals, rejects out-of-range indexes without change, clones independently, and copies a map of
 * index keys without keeping a link to it.
 */
package ixlelio.common.collection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ConcurrentHashListTest {
    @Test
    void addInsertAndRemoveShiftTheKeysAndKeepThemContiguous() {
        // Traced: [a, d], then [a, d, f], then [a, b, c, d, f], then [a, b, c, d, e, f]; removing
        // index 2 and then the first two leaves d, e, f at keys 0, 1, 2.
        ConcurrentHashList<String> list = ConcurrentHashList.of(List.of("a", "d"));
        list.add("f");
        list.addAll(1, List.of("b", "c"));
        list.add(4, "e");
        assertEquals(List.of("a", "b", "c", "d", "e", "f"), list);
        assertEquals("c", list.remove(2));
        list.subList(0, 2).clear();
        assertEquals(Map.of(0, "d", 1, "e", 2, "f"), list.asMap());
    }

    @Test
    void anIndexOutOfRangeThrowsAndLeavesTheListAlone() {
        ConcurrentHashList<String> list = ConcurrentHashList.of(List.of("a", "b"));
        assertThrows(IndexOutOfBoundsException.class, () -> list.remove(2));
        // Index 2 would append to a two-element list; 3 is past the end.
        assertThrows(IndexOutOfBoundsException.class, () -> list.add(3, "c"));
        assertEquals(Map.of(0, "a", 1, "b"), list.asMap());
    }

    @Test
    void cloneIsIndependentOfTheOriginal() {
        ConcurrentHashList<String> list = ConcurrentHashList.of(List.of("a", "b"));
        ConcurrentHashList<String> clone = list.clone();
        clone.remove(0);
        list.add("c");
        assertEquals(List.of("b"), clone);
        assertEquals(List.of("a", "b", "c"), list);
    }

    @Test
    void ofMapCopiesTheIndexedEntries() {
        Map<Integer, String> map = new HashMap<>(Map.of(1, "y", 0, "x"));
        ConcurrentHashList<String> list = ConcurrentHashList.of(map);
        map.put(2, "z");
        assertEquals(List.of("x", "y"), list);
        assertEquals(List.of(), ConcurrentHashList.of());
    }
}
