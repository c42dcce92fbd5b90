/*
 * Runs the Whois tab. createView builds a new TextView inside a ScrollView and stores it in
 * textView. start() can empty that text and then hands a mode 2 QueryTask to a worker thread.
 */
package app.state;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import app.threads.WorkerThread;

import xyz.obvotix.og.nettools.MainActivity;

/**
 * The Whois tab: shows the whois server's answer for the host.
 */
public final class WhoisOperation extends OperationType {
    public TextView textView;

    WhoisOperation() { super("Whois", "Whois"); }

    @Override
    public final View createView(MainActivity activity) {
        textView = new TextView(activity);
        ScrollView view = new ScrollView(activity);
        view.addView(textView);
        return view;
    }

    @Override
    public final void start(MainActivity activity, boolean clear) {
        // textView is assigned only by createView, so clearing needs createView to have run first.
        if (clear)
            textView.setText("");
        new WorkerThread(new QueryTask(activity, this, 2)).start();
    }
}
