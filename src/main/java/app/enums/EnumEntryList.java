package app.enums;

import b.f_2;

import java.io.Serializable;

/**
 * Read-only list over enum constants. Lookups assume entries[i].ordinal() equals i, as in an
 * enum's values() array.
 */
public final class EnumEntryList extends f_2 implements Serializable {
    public EnumEntryList(Enum[] enumArr) { entries = enumArr; }

    public final Enum[] entries;

    @Override
    public final int a() { return entries.length; }

    @Override
    public final boolean contains(Object obj) {
        if(obj instanceof Enum) {
            a.a_2.e((Enum)obj, "element");
            // Looks the element up by ordinal and compares identity, so a constant of another enum
            // with the same ordinal gives false.
            int ordinal = ((Enum) obj).ordinal();
            a.a_2.e(entries, "<this>");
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
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return entries[index];
    }

    @Override
    public final int indexOf(Object obj) {
        int iOf;
        if (obj instanceof Enum) {
            Enum element = (Enum) obj;
            a.a_2.e(element, "element");
            int ordinal = element.ordinal();
            a.a_2.e(entries, "<this>");
            if (ordinal >= 0) {
                Enum[] enumArr = entries;
                // Example: with entries {A, B, C}, indexOf(B) is 1, and an out-of-range ordinal
                // gives -1.
                iOf = ordinal <= enumArr.length - 1 && enumArr[ordinal] == element ? ordinal : -1;
                return iOf;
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
        a.a_2.e(element, "element");
        // Each constant sits at most once, at its ordinal, so the last index equals the first.
        return indexOf(element);
    }
}
