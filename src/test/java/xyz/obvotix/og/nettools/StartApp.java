package xyz.obvotix.og.nettools;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import app.dns.DnsRecordType;
import app.dns.Host;
import app.state.OperationType;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.DnsGoogleStub;
import standin.WhoisStub;

/**
 * The start: Robolectric stands in for Android. It starts the stand-ins in stubs/, opens
 * MainActivity, types the input given as system properties (tab, host, type, delay, server, port)
 * into the app's views, taps query, waits for the operation to end (ping: a few rows, then stop)
 * and prints what the screen shows. The tests use its helpers too.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = open();
        // With no tab property the Ping tab is chosen, and the value must equal a tab tag as
        // TabHost names it.
        activity.tabHost.setCurrentTabByTag(System.getProperty("tab", "Ping"));
        if (System.getProperty("type") != null)
            ((Spinner) activity.findViewById(R.id.dnsRecordType)).setSelection(DnsRecordType.valueOf(System.getProperty("type")).ordinal());
        if (System.getProperty("delay") != null)
            ((SeekBar) activity.findViewById(R.id.pingDelay)).setProgress(Integer.parseInt(System.getProperty("delay")));
        // The empty default is still typed, so an unset server or port leaves the field empty
        // rather than untouched.
        type(activity, R.id.whoisServer, System.getProperty("server", ""));
        type(activity, R.id.whoisPort, System.getProperty("port", ""));
        query(activity, System.getProperty("host", ""));
        for (String row : rows(activity))
            System.out.println(row);
        // rows only reads ListView tabs, so the whois output is printed from its own text view.
        if (activity.state.operation == OperationType.Whois)
            System.out.println(OperationType.Whois.textView.getText());
        // Null when no dialog was shown during the run, as with the toast check below.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null)
            System.out.println("Dialog: " + shadowOf(dialog).getTitle() + "\n" + shadowOf(dialog).getMessage());
        if (ShadowToast.getTextOfLatestToast() != null)
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }

    static MainActivity open() throws Exception {
        // Both start methods return at once after their first call, so every test may call open.
        DnsGoogleStub.start();
        WhoisStub.start();
        // setup takes the activity through its start-up lifecycle, so its views exist for
        // findViewById.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void type(MainActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types the host, taps query and waits for the end; a ping is stopped after three rows. */
    static void query(MainActivity activity, String host) {
        type(activity, R.id.host, host);
        activity.findViewById(R.id.query).performClick();
        // Read after the click, so this is the operation the tap started.
        if (activity.state.operation == OperationType.Ping) {
            // Waits for three rows, or for an earlier end such as a failure, whichever comes
            // first.
            idleUntil(() -> OperationType.Ping.getAdapter().getCount() >= 3 || !activity.state.isOperationActive);
            // A second tap on query while the ping still runs is what stops it.
            if (activity.state.isOperationActive)
                activity.findViewById(R.id.query).performClick();
        }
        // For non-ping operations this is the only wait; for ping it waits for the stop to take
        // effect.
        idleUntil(() -> !activity.state.isOperationActive);
    }

    static void idleUntil(BooleanSupplier done) {
        // Wall-clock deadline of 30 seconds, checked after each pass, so at least one idle and
        // check always run.
        long end = System.currentTimeMillis() + 30000;
        do {
            // Idling before the check lets results posted to the main looper land before done is
            // asked.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean())
                return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Turns an interrupt into an unchecked exception, so callers need not declare it.
                throw new IllegalStateException(e);
            }
        } while (System.currentTimeMillis() < end);
        // Reached only when done stayed false for the whole 30 seconds.
        throw new IllegalStateException("timed out");
    }

    /** The current tab's rows: each row's texts as the adapter's getView gives them. */
    static List<String> rows(MainActivity activity) {
        List<String> rows = new ArrayList<>();
        View view = activity.tabHost.getCurrentView();
        // Tabs that are not a ListView, such as a text view, give an empty list.
        if (!(view instanceof ListView))
            return rows;
        ListAdapter adapter = ((ListView) view).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh row each time, and the cast
            // assumes each row is a ViewGroup.
            ViewGroup row = (ViewGroup) adapter.getView(i, null, (ListView) view);
            StringBuilder texts = new StringBuilder();
            for (int child = 0; child < row.getChildCount(); child++) {
                View text = row.getChildAt(child);
                // Hidden texts are skipped and visible ones joined with " | "; visible "a" and "b"
                // on a Host row whose status is X give "a | b | X".
                if (text instanceof TextView && text.getVisibility() == View.VISIBLE)
                    texts.append(texts.length() == 0 ? "" : " | ").append(((TextView) text).getText());
            }
            // The status is added from the item itself, after the row's texts, whether or not a
            // view shows it.
            if (adapter.getItem(i) instanceof Host)
                texts.append(" | ").append(((Host) adapter.getItem(i)).status);
            rows.add(texts.toString());
        }
        return rows;
    }
}
