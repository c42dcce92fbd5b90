/*
 * Caches the host, latency and status views of one list row so they are looked up once, not on
 * every bind.
 */
package app.state;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import xyz.obvotix.og.nettools.R;

import kotlin.jvm.internal.Intrinsics;

public final class HostViewHolder {
    public final View itemView;
    public final TextView host;
    public final TextView latency;
    public final ImageView status;

    public HostViewHolder(View view) {
        this.itemView = view;
        View hostView = view.findViewById(R.id.host);
        // Each lookup is checked for null, so a layout missing one of these ids fails right here.
        // An id bound to a view of the wrong type fails at the cast.
        Intrinsics.checkNotNullExpressionValue(hostView, "findViewById(...)");
        this.host = (TextView) hostView;
        View latencyView = view.findViewById(R.id.latency);
        Intrinsics.checkNotNullExpressionValue(latencyView, "findViewById(...)");
        this.latency = (TextView) latencyView;
        View statusView = view.findViewById(R.id.status);
        Intrinsics.checkNotNullExpressionValue(statusView, "findViewById(...)");
        this.status = (ImageView) statusView;
    }
}
