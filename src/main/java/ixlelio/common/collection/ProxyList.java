/*
 * A list view that stores S values in source and shows them as E. Reads convert with s2e, writes
 * convert with e2s before storing, and set and remove convert the displaced source value back with
 * s2e. Nothing is cached, so every get runs s2e again, while size and clear pass straight through.
 */
package ixlelio.common.collection;

import java.util.AbstractList;
import java.util.List;
import java.util.function.Function;

import org.jetbrains.annotations.ApiStatus;

/**
 * 可用于在不同类型之间转换。
 * @param <S> 源类型，后备。
 * @param <E> 新类型，列表视图。
 */
@ApiStatus.Experimental
public class ProxyList<S, E> extends AbstractList<E> {
    private final List<S> source;
    private final Function<? super S, ? extends E> s2e;
    private final Function<? super E, ? extends S> e2s;
    public ProxyList(List<S> source, Function<? super S, ? extends E> s2e, Function<? super E, ? extends S> e2s) {
        this.source = source;
        this.s2e = s2e;
        this.e2s = e2s;
    }

    @Override
    public E get(int index) {
        // AbstractList builds iteration, contains and indexOf on get, so each of those converts
        // every element it touches.
        return s2e.apply(source.get(index));
    }
    @Override
    public E set(int index, E element) {
        return s2e.apply(source.set(index, e2s.apply(element)));
    }
    @Override
    public void add(int index, E element) {
        source.add(index, e2s.apply(element));
    }
    @Override
    public E remove(int index) {
        return s2e.apply(source.remove(index));
    }
    @Override
    public void clear() {
        source.clear();
    }

    @Override
    public int size() {
        return source.size();
    }
    public List<S> getSource() {
        return source;
    }
    public Function<? super S, ? extends E> getS2e() {
        return s2e;
    }
    public Function<? super E, ? extends S> getE2s() {
        return e2s;
    }
}
