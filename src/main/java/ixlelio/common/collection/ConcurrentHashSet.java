/*
 * A hash set backed by a ConcurrentHashMap, with the set operations coming from MapDelegateSet. It
 * keeps the load factor and concurrency level only so they can be written out and restored through
 * Externalizable.
 */
package ixlelio.common.collection;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Experimental
public class ConcurrentHashSet<E> extends MapDelegateSet<E, ConcurrentHashMap<E, Object>> implements Externalizable {
    private float loadFactor;
    private int concurrencyLevel;
    public ConcurrentHashSet() {
        this(16);
    }
    /**
     * @param init 所有元素。
     */
    public ConcurrentHashSet(Collection<? extends E> init) {
        // The capacity comes from sizeToCapacity so all elements fit under the 0.75 load factor;
        // for example, 100 elements give a capacity of 134.
        this(sizeToCapacity(init.size()));
        addAll(init);
    }
    public ConcurrentHashSet(int initialCapacity) {
        this(initialCapacity, 0.75F, 1);
    }
    public ConcurrentHashSet(int initialCapacity, float loadFactor) {
        this(initialCapacity, loadFactor, 1);
    }
    public ConcurrentHashSet(int initialCapacity, float loadFactor, int concurrencyLevel) {
        super(new ConcurrentHashMap<>(initialCapacity, loadFactor, concurrencyLevel));
        this.loadFactor = loadFactor;
        this.concurrencyLevel = concurrencyLevel;
    }
    @Override
    protected ConcurrentHashMap<E, Object> newMap(int initialCapacity) {
        // Only the capacity is passed, so a map made here uses ConcurrentHashMap's default load
        // factor and concurrency level.
        return new ConcurrentHashMap<>(initialCapacity);
    }
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // One toArray snapshot supplies both the count and the elements, so the written count
        // matches the number of objects that follow.
        Object[] elements = toArray();
        out.writeInt(elements.length);
        out.writeFloat(loadFactor);
        out.writeInt(concurrencyLevel);
        for (Object e : elements) {
            out.writeObject(e);
        }
    }
    @SuppressWarnings("unchecked")
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        int size = in.readInt();
        loadFactor = in.readFloat();
        concurrencyLevel = in.readInt();
        // The settings are read in the order writeExternal wrote them, and the map is rebuilt with
        // them before any element is added.
        delegate = new ConcurrentHashMap<>(size, loadFactor, concurrencyLevel);
        for (int i = 0; i < size; i++) {
            add((E) in.readObject());
        }
    }
}
