package app.state;

import android.view.View;

import xyz.obvotix.og.nettools.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener type serves both drawer buttons, chosen by action.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;
    public ActionClickListener(MainActivity activity, int action) { this.action = action; this.activity = activity; }
    @Override
    public final void onClick(View view) {
        // Action 0 opens the drawer; any other value closes it.
        switch(action) {
            case 0:
                MainActivity mainActivity = activity;
                int indexOfChild = MainActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.openDrawer();
                break;
            default:
                MainActivity mainActivity2 = activity;
                int i = MainActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(mainActivity2, "this$0");
                mainActivity2.closeDrawer();
                break;
        }
    }
}
