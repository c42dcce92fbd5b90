package app.state;

import app.dns.Host;

import xyz.obvotix.og.nettools.MainActivity;

public final class HostResolveCallback extends h.d_2 implements g.l_2 {
    public final MainActivity activity;
    public final Operation owner;

    public HostResolveCallback(Operation operation, MainActivity mainActivity) {
        this.activity = mainActivity;
        this.owner = operation;
    }

    /**
     * Called once per resolved host. The list update is posted to the UI thread, and the same
     * shared object is always returned.
     */
    public final Object b(Object obj) {
        Host host = (Host)obj;
        a.a_2.e(host, "host");
        MainActivity mainActivity = this.activity;
        OperationType objectRef = this.owner;
        Object objectRef2 = host;
        mainActivity.runOnUiThread(new UiUpdateTask(objectRef, objectRef2, 0));
        a.f_2 unit = a.f_2.a;
        return unit;
    }
}
