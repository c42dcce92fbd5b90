/*
 * Holds the first, last and step values of an ascending int sequence whose step is fixed at 1, and
 * hands them to an IntProgressionIterator that yields first through last inclusive.
 */
package app.ranges;

import java.util.Iterator;

public abstract class IntProgression implements Iterable {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last) {
        this.step = 1;
        this.first = first;
        if (first < last) {
            // aligns last to the step; with a step of 1 the offset is always 0
            int lastMod = last % 1;
            int lastPositive = lastMod < 0 ? lastMod + 1 : lastMod;
            int firstMod = first % 1;
            int differenceModulo = (lastPositive - (firstMod < 0 ? firstMod + 1 : firstMod)) % 1;
            this.last = last - (differenceModulo < 0 ? differenceModulo + 1 : differenceModulo);
        } else {
            // When first >= last, last is kept unchanged. If first > last, the iterator is empty,
            // so 5..2 yields nothing and 3..3 yields just 3.
            this.last = last;
        }
    }

    @Override
    public final Iterator iterator() { return new IntProgressionIterator(this.first, this.last, this.step); }
}
