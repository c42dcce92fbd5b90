/*
 * Immutable snapshot of the screen's settings: the chosen operation, whether it is running,
 * whether the drawer is open, the target host, ping delay, DNS record type, and whois server and
 * port. Its fields are final, so changes are made by swapping in a new instance built by copy,
 * which picks the fields to replace with a bitmask. It is Parcelable so the activity can keep it
 * across recreation, with writeToParcel and StateCreator sharing one field order.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.dns.DnsRecordType;

public final class QueryState implements Parcelable {
    public final OperationType operation;
    public final boolean isOperationActive;
    public final boolean isDrawerOpened;
    public final String host;
    public final int pingDelay;
    public final DnsRecordType dnsRecordType;
    public final String whoisServer;
    public final int whoisPort;

    /**
     * Rejects null for the four reference fields; booleans and ints accept any value.
     */
    public QueryState(OperationType operation, boolean isOperationActive, boolean isDrawerOpened, String host, int pingDelay, DnsRecordType dnsRecordType, String whoisServer, int whoisPort) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(dnsRecordType, "dnsRecordType");
        Intrinsics.checkNotNullParameter(whoisServer, "whoisServer");
        this.operation = operation;
        this.isOperationActive = isOperationActive;
        this.isDrawerOpened = isDrawerOpened;
        this.host = host;
        this.pingDelay = pingDelay;
        this.dnsRecordType = dnsRecordType;
        this.whoisServer = whoisServer;
        this.whoisPort = whoisPort;
    }

    /**
     * Used by the platform to rebuild instances from a Parcel written by writeToParcel.
     */
    public static final Parcelable.Creator<QueryState> CREATOR = new StateCreator();

    // Each bit set in flags keeps the original's value for the matching field, in declaration order.
    public static QueryState copy(QueryState original, OperationType newOperation, boolean newIsOperationActive, boolean newIsDrawerOpened, String newHost, int newPingDelay, DnsRecordType newDnsRecordType, String newWhoisServer, int newWhoisPort, int flags) {
        // Bits run 1, 2, 4 up to 128 in field order, so 255 keeps everything. For example, flags
        // 223 (255 minus 32) keep all fields except dnsRecordType. Replaced fields take the passed
        // value, so a cleared bit paired with a null reference argument fails the checks below.
        OperationType operation = (flags & 1) != 0 ? original.operation : newOperation;
        boolean isOperationActive = (flags & 2) != 0 ? original.isOperationActive : newIsOperationActive;
        boolean isDrawerOpened = (flags & 4) != 0 ? original.isDrawerOpened : newIsDrawerOpened;
        String host = (flags & 8) != 0 ? original.host : newHost;
        int pingDelay = (flags & 16) != 0 ? original.pingDelay : newPingDelay;
        DnsRecordType dnsRecordType = (flags & 32) != 0 ? original.dnsRecordType : newDnsRecordType;
        String whoisServer = (flags & 64) != 0 ? original.whoisServer : newWhoisServer;
        int whoisPort = (flags & 128) != 0 ? original.whoisPort : newWhoisPort;
        // The null checks run after the merge, so passing null placeholders for kept fields is
        // fine.
        Intrinsics.checkNotNullParameter(operation, "operation");
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(dnsRecordType, "dnsRecordType");
        Intrinsics.checkNotNullParameter(whoisServer, "whoisServer");
        return new QueryState(operation, isOperationActive, isDrawerOpened, host, pingDelay, dnsRecordType, whoisServer, whoisPort);
    }

    @Override
    public final int describeContents() {
        // Only strings and ints are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QueryState)) {
            return false;
        }
        if (this.operation != ((QueryState) o).operation) {
            return false;
        }
        if (this.isOperationActive != ((QueryState) o).isOperationActive) {
            return false;
        }
        if (this.isDrawerOpened != ((QueryState) o).isDrawerOpened) {
            return false;
        }
        if (!Intrinsics.areEqual(this.host, ((QueryState) o).host)) {
            return false;
        }
        if (this.pingDelay != ((QueryState) o).pingDelay) {
            return false;
        }
        if (this.dnsRecordType != ((QueryState) o).dnsRecordType) {
            return false;
        }
        return Intrinsics.areEqual(this.whoisServer, ((QueryState) o).whoisServer) && this.whoisPort == ((QueryState) o).whoisPort;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, using 1231 and 1237 for true
        // and false as Boolean.hashCode does.
        return ((((this.dnsRecordType.hashCode() + ((((this.host.hashCode() + (((((this.operation.hashCode() * 31) + (this.isOperationActive ? 1231 : 1237)) * 31) + (this.isDrawerOpened ? 1231 : 1237)) * 31)) * 31) + this.pingDelay) * 31)) * 31) + this.whoisServer.hashCode()) * 31) + this.whoisPort;
    }

    @Override
    public final String toString() {
        return "State(operation=" + this.operation + ", isOperationActive=" + this.isOperationActive + ", isDrawerOpened=" + this.isDrawerOpened + ", host=" + this.host + ", pingDelay=" + this.pingDelay + ", dnsRecordType=" + this.dnsRecordType + ", whoisServer=" + this.whoisServer + ", whoisPort=" + this.whoisPort + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Enums are written by name, not ordinal, and read back with valueOf. The write order here
        // must stay identical to the read order in StateCreator.
        out.writeString(this.operation.name());
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        out.writeInt(this.isOperationActive ? 1 : 0);
        out.writeInt(this.isDrawerOpened ? 1 : 0);
        out.writeString(this.host);
        out.writeInt(this.pingDelay);
        out.writeString(this.dnsRecordType.name());
        out.writeString(this.whoisServer);
        out.writeInt(this.whoisPort);
    }
}
