/*
 * Pairs each record type that can be asked for with the numeric type that answers carry and the
 * name that is sent. entries wraps values(), so a list index equals the ordinal, for example MX at
 * 3.
 */
package app.dns;

import app.enums.EnumEntryList;

/**
 * The record types that can be asked for. id is the numeric type of an answer; value is what
 * the query sends as type=.
 */
public enum DnsRecordType {
    A(1, "A"),
    AAAA(28, "AAAA"),
    CNAME(5, "CNAME"),
    MX(15, "MX"),
    NS(2, "NS"),
    PTR(12, "PTR"),
    SOA(6, "SOA"),
    SRV(33, "SRV"),
    TXT(16, "TXT"),
    ANY(255, "ANY");

    public static final EnumEntryList entries = new EnumEntryList(values());

    public final int id;
    public final String value;

    DnsRecordType(int id, String value) {
        this.id = id;
        this.value = value;
    }
}
