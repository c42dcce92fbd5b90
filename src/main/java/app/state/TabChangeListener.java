/*
 * On each tab switch, rebuilds the activity's state with the operation type named by the new tab,
 * then refreshes the query button.
 */
package app.state;

import android.widget.TabHost;

import xyz.obvotix.og.nettools.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TabChangeListener implements TabHost.OnTabChangeListener {
    public final MainActivity activity;
    public TabChangeListener(MainActivity activity) { this.activity = activity; }

    @Override
    public final void onTabChanged(String tabId) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        QueryState queryState = mainActivity.state;
        if (queryState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
        // A null tab id fails here before it reaches valueOf.
        Intrinsics.checkNotNull(tabId);
        // The tab id must equal the exact name of an OperationType constant; any other string
        // makes valueOf throw IllegalArgumentException.
        mainActivity.state = QueryState.copy(queryState, OperationType.valueOf(tabId), false, false, null, 0, null, null, 0, 252);
        mainActivity.updateQueryButton();
    }
}
