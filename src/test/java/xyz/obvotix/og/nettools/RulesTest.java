/*
 * Checks each building block directly, without the activity: QueryState.copy's bit mask and parcel
 * round trip, the entry list indexed by ordinal, IntRange iteration and equality, and isBlank.
 */
package xyz.obvotix.og.nettools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import app.dns.DnsRecordType;
import app.dns.HostStatus;
import app.ranges.IntRange;
import app.state.OperationType;
import app.state.QueryState;
import app.text.StringsKt;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void copyKeepsFlaggedFieldsAndParcelRoundTrips() {
        QueryState state = new QueryState(OperationType.Dns, true, false, "example.com", 500, DnsRecordType.MX, "localhost", 4343);
        // 239 is 255 minus 16, so only bit 4, pingDelay, is taken: 500 becomes 2000.
        QueryState delay = QueryState.copy(state, null, false, false, null, 2000, null, null, 0, 239);
        assertEquals(new QueryState(OperationType.Dns, true, false, "example.com", 2000, DnsRecordType.MX, "localhost", 4343), delay);
        // 252 clears bits 0 and 1, so Dns becomes Whois and true becomes false, while the true
        // passed for the second flag is ignored.
        QueryState tab = QueryState.copy(state, OperationType.Whois, false, true, null, 0, null, null, 0, 252);
        assertEquals(new QueryState(OperationType.Whois, false, false, "example.com", 500, DnsRecordType.MX, "localhost", 4343), tab);
        try {
            // 254 takes only the operation, and the null given for it throws NullPointerException.
            QueryState.copy(state, null, false, false, null, 0, null, null, 0, 254);
            throw new AssertionError("a null operation was taken");
        } catch (NullPointerException expected) {
        }
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(state, QueryState.CREATOR.createFromParcel(parcel));
    }

    @Test
    public void enumEntryListLooksUpByOrdinal() {
        List entries = DnsRecordType.entries;
        assertEquals(DnsRecordType.MX, entries.get(3));
        assertEquals(3, entries.indexOf(DnsRecordType.MX));
        assertEquals(3, entries.lastIndexOf(DnsRecordType.MX));
        assertTrue(entries.contains(DnsRecordType.ANY));
        // HostStatus.Warning has AAAA's ordinal, 1, yet is not an entry.
        assertFalse(entries.contains(HostStatus.Warning));
        assertEquals(-1, entries.indexOf(HostStatus.Warning));
        // A string that matches a constant's name is not an entry either.
        assertEquals(-1, entries.indexOf("MX"));
        try {
            entries.get(DnsRecordType.values().length);
            throw new AssertionError("no IndexOutOfBoundsException");
        } catch (IndexOutOfBoundsException expected) {
            // An index equal to the size, 10, is out of range, and the message gives both numbers.
            assertEquals("index: 10, size: 10", expected.getMessage());
        }
    }

    @Test
    public void rangesAndStrings() {
        Iterator range = new IntRange(0, 2).iterator();
        assertEquals(0, range.next());
        assertEquals(1, range.next());
        assertEquals(2, range.next());
        assertFalse(range.hasNext());
        assertFalse(new IntRange(3, 1).iterator().hasNext());
        // Two empty ranges with different bounds are equal, and (3,1) hashes to -1.
        assertEquals(new IntRange(3, 1), new IntRange(5, 0));
        assertEquals(-1, new IntRange(3, 1).hashCode());
        assertEquals("1..3", new IntRange(1, 3).toString());
        try {
            new IntRange(1, 0).iterator().next();
            throw new AssertionError("an empty range gave an element");
        } catch (NoSuchElementException expected) {
        }
        assertTrue(StringsKt.isBlank(""));
        // Tab and no-break space count as blank, but a digit makes the string non-blank.
        assertTrue(StringsKt.isBlank(" \t\u00a0"));
        assertFalse(StringsKt.isBlank(" 43"));
    }
}
