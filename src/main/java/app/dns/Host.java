/*
 * Immutable value pairing a host name with an optional latency and a HostStatus; equality and
 * hashing use all three fields.
 */
package app.dns;

import kotlin.jvm.internal.Intrinsics;

public final class Host {
    public final String host;
    /**
     * Nullable; equals treats two null latencies as equal, and hashCode counts a null latency as
     * 0.
     */
    public final Long latencyMillis;
    public final HostStatus status;

    public Host(String host, Long latencyMillis, HostStatus status) {
        Intrinsics.checkNotNullParameter(host, "host");
        this.host = host;
        this.latencyMillis = latencyMillis;
        this.status = status;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Host)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.host, ((Host) o).host)) {
            return false;
        }
        if (Intrinsics.areEqual(this.latencyMillis, ((Host) o).latencyMillis)) {
            return this.status == ((Host) o).status;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = this.host.hashCode() * 31;
        Long l = this.latencyMillis;
        // For host hash h, latency 5 and status hash s this gives (h*31 + 5)*31 + s, since Long 5
        // hashes to 5.
        return ((hash + (l == null ? 0 : l.hashCode())) * 31) + this.status.hashCode();
    }

    @Override
    public final String toString() {
        return "Host(host=" + this.host + ", latencyMillis=" + this.latencyMillis + ", status=" + this.status + ")";
    }
}
