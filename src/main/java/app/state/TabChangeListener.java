package app.state;

import android.widget.TabHost;

import xyz.obvotix.og.nettools.MainActivity;

public final class TabChangeListener implements TabHost.OnTabChangeListener {
    public final MainActivity activity;
    public TabChangeListener(MainActivity activity) { this.activity = activity; }

    @Override
    public final void onTabChanged(String term) {
        MainActivity mainActivity = this.activity;
        int i = MainActivity.DEFAULT_TAB;
        a.a_2.e(mainActivity, "this$0");
        QueryState queryState = mainActivity.state;
        if (queryState == null) {
            a.a_2.l("state");
            throw null;
        }
        a.a_2.b(term);
        // The tag must be the exact name of an OperationType constant, or valueOf throws
        // IllegalArgumentException.
        mainActivity.state = QueryState.copy(queryState, OperationType.valueOf(term), false, false, null, 0, null, null, 0, 252);
        // Called after the state is replaced, so the button reflects the newly selected operation.
        mainActivity.updateQueryButton();
    }
}
