/*
 * String helpers: a blankness test that walks every index through an IntRange, and a function that
 * returns the part of a string after its last dot.
 */
package app.text;

import app.ranges.IntProgression;
import app.ranges.IntProgressionIterator;
import app.ranges.IntRange;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public abstract class StringsKt extends StringsBase {
    public static boolean isBlank(String string) {
        Intrinsics.checkNotNullParameter(string, "<this>");
        int length = string.length();
        if (length != 0) {
            IntProgression range = new IntRange(0, string.length() - 1);
            boolean ret = true;
            // IntRange is an Iterable, not a Collection, so the check always passes and the loop
            // runs over 0..length-1.
            if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
                Iterator itr = range.iterator();
                while (((IntProgressionIterator) itr).hasNext) {
                    char ch = string.charAt(((IntProgressionIterator) itr).nextInt());
                    // Character.isSpaceChar also accepts Unicode space characters that
                    // isWhitespace rejects, such as the no-break space. For example, "  \t" is
                    // blank, while " a" stops at index 1 and returns false.
                    if (Character.isWhitespace(ch) || Character.isSpaceChar(ch))
                        continue;
                    ret = false;
                    break;
                }
            }
            return ret;
        }
        return true;
    }

    public static String substringAfterLast(String string) {
        Intrinsics.checkNotNullParameter(string, "<this>");
        Intrinsics.checkNotNullParameter(string, "missingDelimiterValue");
        // Searching from the last index finds the final dot. "a.b.c" gives "c", "abc." gives "",
        // and a string with no dot, such as "abc", is returned whole.
        int index = string.lastIndexOf('.', string.length() - 1);
        if (index == -1)
            return string;
        String substring = string.substring(index + 1, string.length());
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        return substring;
    }
}
