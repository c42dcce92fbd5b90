/*
 * One-argument callback that receives a resolved Host and hands it to the UI thread for the owning
 * ping operation's list.
 */
package app.state;

import app.dns.Host;

import xyz.obvotix.og.nettools.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HostResolveCallback extends Lambda implements Function1 {
    public final MainActivity activity;
    public final PingOperation owner;

    public HostResolveCallback(PingOperation operation, MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
        this.owner = operation;
    }

    public final Object invoke(Object obj) {
        Host host = (Host)obj;
        Intrinsics.checkNotNullParameter(host, "host");
        // The host is posted with runOnUiThread because adapter changes must happen on the UI
        // thread. Kind 0 makes UiUpdateTask insert it at the top of the ping list.
        this.activity.runOnUiThread(new UiUpdateTask(this.owner, host, 0));
        return Unit.INSTANCE;
    }
}
