/*
 * Checks that ProxyList shows an Integer list as Strings and converts writes back: [1, 2] becomes
 * [5, 2], then [5, 2, 7], then [5, 7].
 */
package ixlelio.common.collection;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ProxyListTest {
    @Test
    void readsConvertFromTheSourceAndWritesConvertBack() {
        List<Integer> source = new ArrayList<>(List.of(1, 2));
        ProxyList<Integer, String> list = new ProxyList<>(source, String::valueOf, Integer::valueOf);
        assertEquals(List.of("1", "2"), list);
        assertEquals("1", list.set(0, "5"));
        list.add("7");
        assertEquals("2", list.remove(1));
        assertEquals(List.of(5, 7), source);
    }
}
