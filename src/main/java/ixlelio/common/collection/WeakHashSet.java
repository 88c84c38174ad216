/*
 * Set whose elements are the keys of a WeakHashMap handed to MapDelegateSet. An element drops out
 * once nothing else holds it strongly and it is collected.
 */
package ixlelio.common.collection;

import java.util.Collection;
import java.util.WeakHashMap;

import org.jetbrains.annotations.ApiStatus;

/**
 {@link ApiStatus.Experimental}
 */
@ApiStatus.Experimental
public class WeakHashSet<E> extends MapDelegateSet<E, WeakHashMap<E,Object>> {
    public WeakHashSet() {
        super(new WeakHashMap<>());
    }

    public WeakHashSet(Collection<? extends E> init) {
        // The map's capacity comes from sizeToCapacity of the collection's size, and then every
        // element is added.
        this(sizeToCapacity(init.size()));
        addAll(init);
    }

    public WeakHashSet(int initialCapacity) {
        super(new WeakHashMap<>(initialCapacity));
    }

    public WeakHashSet(int initialCapacity, float loadFactor) {
        super(new WeakHashMap<>(initialCapacity, loadFactor));
    }

    @Override
    protected WeakHashMap<E, Object> newMap(int initialCapacity) {
        // Gives MapDelegateSet a fresh WeakHashMap of the requested capacity, so maps built
        // through here keep weak keys too.
        return new WeakHashMap<>(initialCapacity);
    }
}
