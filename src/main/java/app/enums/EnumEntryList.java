/*
 * A read-only List over an array of enum constants that treats each constant's ordinal as its
 * index. As a result, contains and indexOf need no scan: they jump to entries[ordinal] and compare
 * by identity. That holds only while entries[i].ordinal() == i for every i, the order
 * Enum.values() produces. get is the only accessor that walks the array by position.
 */
package app.enums;

import kotlin.collections.AbstractList;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class EnumEntryList extends AbstractList implements Serializable {
    /**
     * Stores the array as given without copying it, so later writes to that array show through the
     * list.
     */
    public EnumEntryList(Enum[] enumArr) { entries = enumArr; }

    public final Enum[] entries;

    @Override
    public final int getSize() { return entries.length; }

    @Override
    public final boolean contains(Object obj) {
        // A null or non-Enum argument fails instanceof and yields false without any lookup.
        if(obj instanceof Enum) {
            Intrinsics.checkNotNullParameter(obj, "element");
            int ordinal = ((Enum) obj).ordinal();
            Intrinsics.checkNotNullParameter(entries, "<this>");
            // The bounds check keeps an ordinal past the end from throwing. For example, ordinal 5
            // against 3 entries returns false, and a constant of another enum type with an
            // in-range ordinal fails the identity test.
            if (ordinal >= 0) {
                Enum[] enumArr = entries;
                if (ordinal <= enumArr.length - 1)
                    return enumArr[ordinal] == obj;
            }
            return false;
        }
        return false;
    }

    @Override
    public final Object get(int index) {
        int size = entries.length;
        // An out-of-range index throws with both numbers in the message, for example "index: 5,
        // size: 3".
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return entries[index];
    }

    @Override
    public final int indexOf(Object obj) {
        int index;
        if (obj instanceof Enum) {
            Enum element = (Enum) obj;
            Intrinsics.checkNotNullParameter(element, "element");
            int ordinal = element.ordinal();
            Intrinsics.checkNotNullParameter(entries, "<this>");
            if (ordinal >= 0) {
                Enum[] enumArr = entries;
                // Returns the ordinal only if that slot holds this exact constant. For example,
                // ordinal 2 with entries[2] == element gives 2, and anything else gives -1.
                index = ordinal <= enumArr.length - 1 && enumArr[ordinal] == element ? ordinal : -1;
                return index;
            }
            return -1;
        }
        else
            return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum))
            return -1;
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        // Delegates to indexOf: when the array is in ordinal order, a constant can occupy only one
        // index, so its first and last positions are the same.
        return indexOf(element);
    }
}
