/*
 * Builds a tab's view for one fixed OperationType by delegating to that type's createView with the
 * activity.
 */
package app.state;

import android.view.View;
import android.widget.TabHost;

import xyz.obvotix.og.nettools.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TabContentFactory implements TabHost.TabContentFactory {
    public final MainActivity activity;
    public final OperationType operation;

    public TabContentFactory(OperationType operationType, MainActivity mainActivity) {
        this.operation = operationType;
        this.activity = mainActivity;
    }

    @Override
    public final View createTabContent(String tag) {
        MainActivity mainActivity = this.activity;
        OperationType operation = this.operation;
        Intrinsics.checkNotNullParameter(operation, "$operation");
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // The tag argument is ignored; the operation bound at construction alone decides which
        // view is created, so each tab needs its own factory.
        return operation.createView(mainActivity);
    }
}
