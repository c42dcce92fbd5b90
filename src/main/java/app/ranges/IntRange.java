/*
 * An IntProgression with step 1 that compares and hashes by its bounds, treating every empty range
 * as equal.
 */
package app.ranges;

// Represents an integer range.
public final class IntRange extends IntProgression {
    public IntRange(int first, int last) { super(first, last); }

    static { new IntRange(1, 0); }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Any two empty ranges are equal whatever their bounds, so 5..1 equals 3..0.
            if (first > last) {
                IntRange emptyRange = (IntRange)other;
                if (emptyRange.first > emptyRange.last)
                    return true;
            }
            IntRange rangeOther = (IntRange)other;
            return first == rangeOther.first && last == rangeOther.last;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Every empty range hashes to -1, which keeps hashCode consistent with equals. A non-empty
        // range such as 2..5 gives 31*2+5 = 67.
        if (first > last)
            return -1;
        return 31 * first + last;
    }

    @Override
    public final String toString() { return first + ".." + last; }
}
