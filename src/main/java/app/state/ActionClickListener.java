/*
 * Shared click handler for the navigation drawer: the action code chosen at construction decides
 * whether a click opens or closes the activity's drawer.
 */
package app.state;

import android.view.View;

import xyz.obvotix.og.nettools.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;
    public ActionClickListener(MainActivity activity, int action) { this.action = action; this.activity = activity; }
    @Override
    public final void onClick(View view) {
        // Only action 0 opens the drawer; every other value closes it.
        switch(action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.openDrawer();
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.closeDrawer();
                break;
        }
    }
}
