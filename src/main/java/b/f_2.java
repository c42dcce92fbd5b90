package b;

import collections.CollectionToArrayKt;

import java.util.AbstractList;

/**
 * Read-only list whose size is a(). Arrays are made by collections/CollectionToArray.kt.
 */
public abstract class f_2 extends AbstractList {
    public abstract int a();

    @Override
    public final int size() { return a(); }

    @Override
    public final Object[] toArray() { return CollectionToArrayKt.toArray(this); }

    @Override
    public final Object[] toArray(Object[] array) { return CollectionToArrayKt.toArray(this, array); }
}
