/*
 * Two shared factories that each create a fresh, empty list adapter when invoked: one for hosts
 * and one for DNS records.
 */
package app.state;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListFactory extends Lambda implements Function0 {
    public static final ListFactory hostListFactory = new ListFactory(0);
    public static final ListFactory recordListFactory = new ListFactory(1);
    public final int kind;

    public ListFactory(int kind) { super(0); this.kind = kind; }

    @Override
    public final Object invoke() {
        // Each call builds a new adapter with its own new ArrayList, so no two adapters share a
        // backing list. Kind 0 gives hosts, and any other kind gives DNS records.
        switch(kind) {
            case 0:
                return new HostListAdapter(new ArrayList<>());
            default:
                return new DnsListAdapter(new ArrayList<>());
        }
    }
}
