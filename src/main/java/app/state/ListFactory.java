package app.state;

import java.util.ArrayList;

public final class ListFactory extends h.d_2 implements g.a_2 {
    public static final ListFactory hostListFactory = new ListFactory(0);
    public static final ListFactory recordListFactory = new ListFactory(1);
    public final int kind;

    public ListFactory(int i) { this.kind = i; }

    /**
     * Each call builds a new adapter over its own empty list. Kind 0 gives a host adapter; any
     * other kind gives a DNS adapter.
     */
    @Override
    public final Object a() {
        switch(kind) {
            case 0:
                ArrayList list = new ArrayList<>();
                HostListAdapter adapter = new HostListAdapter(list);
                return adapter;
            default:
                ArrayList list2 = new ArrayList<>();
                DnsListAdapter adapter2 = new DnsListAdapter(list2);
                return adapter2;
        }
    }
}
