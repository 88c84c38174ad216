/*
 * Checks the hash-based sets: ConcurrentHashSet and IdentityHashSet survive Java serialization
 * with their elements, IdentityHashSet compares by reference and clones independently,
 * MapDelegateSet.sizeToCapacity gives fixed capacities, and WeakHashSet gives the usual Set add
 * and remove results.
 */
package ixlelio.common.collection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class HashSetsTest {
    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(T object) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return (T) in.readObject();
        }
    }

    @Test
    void concurrentHashSetKeepsItsElementsThroughSerialization() throws Exception {
        ConcurrentHashSet<String> read = roundTrip(new ConcurrentHashSet<>(List.of("a", "b")));
        assertEquals(Set.of("a", "b"), read);
        assertTrue(read.add("c"));
        assertTrue(read.remove("a"));
        assertEquals(Set.of("b", "c"), read);
    }

    @Test
    void identityHashSetTellsEqualObjectsApartThroughCloningAndSerialization() throws Exception {
        // new String makes two distinct objects equal to "x", which an identity set keeps apart.
        String first = new String("x");
        String second = new String("x");
        IdentityHashSet<String> set = new IdentityHashSet<>(List.of(first, second));
        assertEquals(2, set.size());
        assertFalse(set.contains(new String("x")));

        IdentityHashSet<String> clone = set.clone();
        clone.remove(first);
        assertTrue(set.contains(first));
        assertFalse(clone.contains(first));

        IdentityHashSet<String> read = roundTrip(set);
        // Serialization keeps distinct objects distinct within one stream, so both strings come
        // back; Set.copyOf then collapses them because they are equal.
        assertEquals(2, read.size());
        assertEquals(Set.of("x"), Set.copyOf(read));
    }

    @Test
    void sizeToCapacityFitsEveryElementWithoutAResize() {
        // Each result is above the count divided by 0.75: 11 gives 16 against 14.67, 12 gives 17
        // against exactly 16, and 100 gives 134 against 133.33.
        assertEquals(16, MapDelegateSet.sizeToCapacity(11));
        assertEquals(17, MapDelegateSet.sizeToCapacity(12));
        assertEquals(134, MapDelegateSet.sizeToCapacity(100));
    }

    @Test
    void weakHashSetIsASet() {
        // String literals stay strongly reachable, so the weak set cannot drop them during the
        // test.
        WeakHashSet<String> set = new WeakHashSet<>(List.of("a"));
        assertTrue(set.add("b"));
        assertFalse(set.add("a"));
        assertTrue(set.remove("a"));
        assertFalse(set.remove("a"));
        assertEquals(Set.of("b"), set);
    }
}
