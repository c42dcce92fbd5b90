/*
 * Runs the DNS tab. Its record list lives in one adapter that is made lazily, and a long press on
 * a row goes through the clipboard and vibrator services. start() can clear the old rows first and
 * then hands a mode 0 QueryTask to a worker thread.
 */
package app.state;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.ListView;

import app.threads.WorkerThread;

import xyz.obvotix.og.nettools.MainActivity;

/**
 * The DNS tab: asks dns.google for the host's records of the chosen type.
 */
public final class DnsOperation extends OperationType {
    private DnsListAdapter adapter;

    DnsOperation() { super("Dns", "DNS"); }

    public final DnsListAdapter getAdapter() {
        // The adapter is made on first use and then kept, so createView's list and the rows that
        // QueryTask posts share a single adapter.
        if (adapter == null)
            adapter = (DnsListAdapter) ListFactory.recordListFactory.invoke();
        return adapter;
    }

    @Override
    public final View createView(MainActivity activity) {
        ListView view = new ListView(activity);
        view.setAdapter(getAdapter());
        view.setOnItemLongClickListener(new LongPressCopyListener(view, (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE), activity, (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)));
        return view;
    }

    @Override
    public final void start(MainActivity activity, boolean clear) {
        if (clear) {
            getAdapter().records.clear();
            getAdapter().notifyDataSetChanged();
        }
        new WorkerThread(new QueryTask(activity, this, 0)).start();
    }
}
