/*
 * Walks a list from front to back with an index that next() moves on after each read. Past the
 * end, next() throws NoSuchElementException itself and never asks the list.
 */
package app.collections;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Iterates a list of entries by index.
 */
public final class EnumEntryIterator implements Iterator {
    public final List list;
    public int index;

    public EnumEntryIterator(List list) { this.list = list; }

    @Override
    public final boolean hasNext() { return index < list.size(); }

    @Override
    public final Object next() {
        if (!hasNext())
            throw new NoSuchElementException();
        return list.get(index++);
    }
}
