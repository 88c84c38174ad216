package ixlelio.common.collection;

import java.util.Map.Entry;
import java.util.concurrent.locks.ReadWriteLock;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;

@ApiStatus.Experimental
public class ReadWriteLockEntryImpl<K, V> implements ReadWriteLockMap.ReadWriteLockEntry<K, V> {
    private final Entry<K, V> back;
    private final ReadWriteLock lock;
    /**
     * lock should be the one guarding the map that made back, so that setValue excludes that map's
     * readers.
     */
    public ReadWriteLockEntryImpl(Entry<K, V> back, ReadWriteLock lock) {
        this.back = back;
        this.lock = lock;
    }
    @Override
    public @NotNull Entry<K, V> getBack() {
        return back;
    }
    @Override
    public @NotNull ReadWriteLock getLock() {
        return lock;
    }
    /**
     * Equality, hash and text are the backing entry's, as the entry set handed them out before.
     */
    @Override
    public boolean equals(Object o) {
        return back.equals(o);
    }
    @Override
    public int hashCode() {
        return back.hashCode();
    }
    @Override
    public String toString() {
        return back.toString();
    }
}
