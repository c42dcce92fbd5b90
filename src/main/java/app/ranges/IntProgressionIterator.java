/*
 * Walks from first toward last by step and stops exactly on last, so it never adds past the bound.
 */
package app.ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Iterator for primitive int values.
public final class IntProgressionIterator implements Iterator {
    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean hasElements = true;
        // Empty when a positive step starts above last, or when a zero or negative step starts
        // below it.
        if (step > 0 ? first > last : first < last) {
            hasElements = false;
        }
        this.hasNext = hasElements;
        // An empty iterator parks next on last with hasNext false, so the first nextInt call
        // throws.
        this.next = !hasElements ? last : first;
    }

    public final int step;

    public final int last;

    public boolean hasNext;

    public int next;

    public final Object nextValue() { return Integer.valueOf(nextInt()); }

    public final int nextInt() {
        int value = next;
        // When last is reached, only the flag is cleared. For 0..2 this returns 0, 1, 2, and a
        // fourth call throws NoSuchElementException. Because step is never added to last, a range
        // ending at Integer.MAX_VALUE does not overflow.
        if (value == last) {
            if (!hasNext)
                throw new NoSuchElementException();
            hasNext = false;
        }
        else
            // here happens 'step' addition
            next = step + value;
        return value;
    }

    public final void throwUnsupported() { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }

    @Override
    public final boolean hasNext() { return hasNext; }

    @Override
    public final Object next() { return nextValue(); }

    @Override
    public final void remove() {
        throwUnsupported();
        throw null;
    }
}
