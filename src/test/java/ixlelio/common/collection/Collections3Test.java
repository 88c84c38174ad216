/*
 * Checks two helpers taking a collection, a predicate and a limit: top moves up to the limit of
 * matches to the front, and remove takes up to the limit of matches out and returns them.
 */
package ixlelio.common.collection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

class Collections3Test {
    /**
     * Reads the first character, so each test element must be non-empty.
     */
    private static final Predicate<String> UPPER = s -> Character.isUpperCase(s.charAt(0));

    @Test
    void topMovesMatchesToTheFrontOfAListInFoundOrder() {
        List<String> list = new ArrayList<>(List.of("a", "B", "c", "D", "E"));
        assertEquals(List.of("B", "D"), new ArrayList<>(Collections3.top(list, UPPER, 2)));
        // E also matches, but the limit of 2 is reached at D, so E keeps its place after c.
        assertEquals(List.of("B", "D", "a", "c", "E"), list);
    }

    @Test
    void topMovesMatchesToTheFrontOfADequeInReverseFoundOrder() {
        Deque<String> deque = new ArrayDeque<>(List.of("a", "B", "c", "D"));
        Collections3.top(deque, UPPER, 2);
        assertEquals(List.of("D", "B", "a", "c"), new ArrayList<>(deque));
    }

    @Test
    void removeTakesAtMostLimitMatchesInOrder() {
        List<Integer> source = new ArrayList<>(List.of(1, 2, 3, 4, 5, 6));
        assertEquals(List.of(2, 4), new ArrayList<>(Collections3.remove(source, i -> i % 2 == 0, 2)));
        assertEquals(List.of(1, 3, 5, 6), source);
        // A limit of 0 must not call the predicate at all, since fail() throws.
        assertTrue(Collections3.remove(source, i -> fail(), 0).isEmpty());
        assertEquals(4, source.size());
    }
}
