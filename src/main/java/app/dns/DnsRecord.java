/*
 * Holds one DNS answer as an immutable value: a name, its data, a resolved record type and a time
 * to live. The constructor takes the type as a numeric id and resolves it against
 * DnsRecordType.entries, so an instance only exists with a known type. equals, hashCode and
 * toString all cover the same four fields.
 */
package app.dns;

import java.security.InvalidParameterException;

import kotlin.jvm.internal.Intrinsics;

import app.enums.EnumEntryList;

import app.collections.EnumEntryIterator;

public final class DnsRecord {
    public final String name;
    public final String data;
    public final DnsRecordType type;
    public final int ttl;

    /**
     * Scans the entries in order and keeps the first type whose id equals the given number. If
     * none match, the loop ends with match null and construction fails with
     * InvalidParameterException before any field is set.
     */
    public DnsRecord(String name, String data, int type, int ttl) {
        Object match;
        EnumEntryList types = DnsRecordType.entries;
        EnumEntryIterator it = new EnumEntryIterator(types);
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            if (((DnsRecordType) match).id == type) {
                break;
            }
        }
        DnsRecordType t = (DnsRecordType) match;
        if (t == null) {
            throw new InvalidParameterException("Invalid record type id.");
        } else {
            this.name = name;
            this.data = data;
            this.type = t;
            this.ttl = ttl;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DnsRecord)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, ((DnsRecord) o).name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, ((DnsRecord) o).data)) {
            return false;
        }
        if (this.type != ((DnsRecord) o).type) {
            return false;
        }
        return this.ttl == ((DnsRecord) o).ttl;
    }

    @Override
    public final int hashCode() {
        return (((((this.name.hashCode() * 31) + this.data.hashCode()) * 31) + this.type.hashCode()) * 31) + this.ttl;
    }

    @Override
    public final String toString() {
        return "DnsRecord(name=" + this.name + ", data=" + this.data + ", type=" + this.type + ", ttl=" + this.ttl + ")";
    }
}
