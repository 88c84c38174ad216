/*
 * Concrete map wrapper that keeps the backing map and its lock in final fields and takes all its
 * Map behaviour from the ReadWriteLockMap defaults.
 */
package ixlelio.common.collection;

import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;

@ApiStatus.Experimental
public class ReadWriteLockMapImpl<K, V, M extends Map<K, V>> implements ReadWriteLockMap<K, V, M> {
    private final M back;
    private final ReadWriteLock lock;

    public ReadWriteLockMapImpl(M back) {
        // Each wrapper built this way gets its own ReentrantReadWriteLock. Two such wrappers over
        // one map therefore do not exclude each other.
        this(back, new ReentrantReadWriteLock());
    }

    public ReadWriteLockMapImpl(M back, ReadWriteLock lock) {
        // The map is stored as given. Code that holds the map itself can change it without taking
        // this lock.
        this.back = back;
        this.lock = lock;
    }

    @Override
    public @NotNull M getBack() {
        return back;
    }

    @Override
    public @NotNull ReadWriteLock getLock() {
        return lock;
    }
}
