/*
 * Checks that a SortingList sorts its backing list on an ordered read such as get, that index
 * writes mean positions in sorted order, that a sublist sorts only its own range, and that
 * list-iterator writes are sorted on the next read.
 */
package ixlelio.common.collection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import org.junit.jupiter.api.Test;

class SortingListTest {
    @Test
    void anOrderedReadSortsWhatWasAppended() {
        List<Integer> back = new ArrayList<>(List.of(3, 1));
        SortingList<Integer> list = Collections3.sorting(back);
        list.add(2);
        assertEquals(1, list.get(0));
        assertEquals(List.of(1, 2, 3), back);
        assertTrue(list instanceof RandomAccess);
        assertFalse(Collections3.sorting(new LinkedList<Integer>()) instanceof RandomAccess);
    }

    @Test
    void anIndexWriteMeansAPositionInSortedOrder() {
        List<String> back = new ArrayList<>(List.of("a", "c", "b"));
        SortingList<String> list = Collections3.sorting(back, Comparator.reverseOrder());
        // Under reverse order the list reads c, b, a, so index 0 is c and d replaces it; index 2
        // is then a.
        assertEquals("c", list.set(0, "d"));
        assertEquals("a", list.remove(2));
        // The index given to add does not place the element: a ends up last, where reverse order
        // puts it.
        list.add(0, "a");
        assertEquals(List.of("d", "b"), list.subList(0, 2));
        assertEquals(List.of("d", "b", "a"), back);
    }

    @Test
    void subListSortsItsOwnRangeInTheBackingList() {
        List<Integer> back = new ArrayList<>(List.of(5, 1, 4, 2));
        SortingList<Integer> list = Collections3.sorting(back);
        List<Integer> subList = list.subList(1, 3);
        subList.add(0);
        // By the add, the list had been sorted to 1, 2, 4, 5 and 0 went in at the sublist's end;
        // reading the sublist then sorts only indexes 1 to 3, and reading the list sorts all of
        // it.
        assertEquals(List.of(1, 2, 4, 0, 5), back);
        assertEquals(0, subList.get(0));
        assertEquals(List.of(1, 0, 2, 4, 5), back);
        assertEquals(0, list.get(0));
        assertEquals(List.of(0, 1, 2, 4, 5), back);
    }

    @Test
    void writesThroughTheListIteratorAreSortedOnTheNextRead() {
        List<Integer> back = new ArrayList<>(List.of(1, 2, 3));
        SortingList<Integer> list = Collections3.sorting(back);
        ListIterator<Integer> iterator = list.listIterator();
        iterator.next();
        iterator.set(4);
        iterator.add(0);
        assertEquals(0, list.get(0));
        // Setting 1 to 4 and adding 0 after it gave 4, 0, 2, 3 before the read sorted it;
        // isChanged is false once that read has sorted.
        assertEquals(List.of(0, 2, 3, 4), back);
        assertFalse(list.isChanged());
    }
}
