/*
 * A set that compares elements by reference through an IdentityHashMap, so two equal but distinct
 * objects are both kept. It adds cloning and Externalizable support on top of MapDelegateSet.
 */
package ixlelio.common.collection;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Experimental
public class IdentityHashSet<E> extends MapDelegateSet<E, IdentityHashMap<E, Object>> implements Cloneable, Externalizable {
    public IdentityHashSet() {
        super(new IdentityHashMap<>());
    }
    /**
     * @param init 初始所有元素。
     */
    public IdentityHashSet(Collection<? extends E> init) {
        this(init.size());
        addAll(init);
    }
    /**
     * @param expectedMaxSize 该集合预期最大容量。
     */
    public IdentityHashSet(int expectedMaxSize) {
        super(new IdentityHashMap<>(expectedMaxSize));
    }
    @Override
    protected IdentityHashMap<E, Object> newMap(int initialCapacity) {
        return new IdentityHashMap<>(initialCapacity);
    }
    @Override
    public IdentityHashSet<E> clone() {
        try {
            @SuppressWarnings("unchecked") IdentityHashSet<E> newSet = (IdentityHashSet<E>) super.clone();
            // super.clone leaves the copy sharing this set's map, so the copy gets a shallow copy
            // of the map: the same elements, but separate membership.
            newSet.delegate = (IdentityHashMap<E, Object>) delegate.clone();
            return newSet;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // The count is written first so readExternal knows how many objects to read back.
        out.writeInt(delegate.size());
        for (E e : this) {
            out.writeObject(e);
        }
    }
    @SuppressWarnings("unchecked")
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        int size = in.readInt();
        // newMap sizes the new map for the stored count before the elements are re-added.
        delegate = newMap(size);
        for (int i = 0; i < size; i++) {
            add((E) in.readObject());
        }
    }
}
