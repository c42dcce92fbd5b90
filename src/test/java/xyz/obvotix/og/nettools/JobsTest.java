/*
 * Drives MainActivity under Robolectric through its real controls: tabs, host and whois fields,
 * spinner, seek bar, query button and drawer. It then checks rows, toasts, dialogs and the query
 * icon. Helpers from StartApp open the activity, type text and run queries, and idleUntil waits on
 * conditions. Whois runs against WhoisStub.PORT on localhost.
 */
package xyz.obvotix.og.nettools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xyz.obvotix.og.nettools.StartApp.idleUntil;
import static xyz.obvotix.og.nettools.StartApp.open;
import static xyz.obvotix.og.nettools.StartApp.query;
import static xyz.obvotix.og.nettools.StartApp.rows;
import static xyz.obvotix.og.nettools.StartApp.type;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.view.View;

import app.dns.DnsRecordType;
import app.state.OperationType;
import app.state.QueryTask;
import app.threads.WorkerThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.WhoisStub;

/** The jobs of shared/JOBS.md, each run through MainActivity as a user runs it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Reads which drawable resource the query button was built from, so tests can tell ic_query
     * from ic_stop.
     */
    private static int icon(MainActivity activity) {
        return shadowOf(activity.queryButton.getDrawable()).getCreatedFromResId();
    }

    private static void dns(MainActivity activity, String host, DnsRecordType type) {
        activity.tabHost.setCurrentTabByTag("Dns");
        ((Spinner) activity.findViewById(R.id.dnsRecordType)).setSelection(type.ordinal());
        // The spinner position is the enum ordinal. The test waits until state holds that type so
        // the query does not send the previous one.
        idleUntil(() -> activity.state.dnsRecordType == type);
        query(activity, host);
    }

    /**
     * The Whois tab must be current so the query runs whois; the host is always example.com.
     */
    private static void whois(MainActivity activity, String server, String port) {
        activity.tabHost.setCurrentTabByTag("Whois");
        type(activity, R.id.whoisServer, server);
        type(activity, R.id.whoisPort, port);
        query(activity, "example.com");
    }

    /**
     * Joins the title and message of the latest dialog with a newline, so one comparison checks
     * both.
     */
    private static String dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getTitle() + "\n" + shadowOf(dialog).getMessage();
    }

    @Test
    public void startShowsThreeTabsQueryIconAndClosedDrawer() throws Exception {
        MainActivity activity = open();
        for (String tag : new String[] {"Ping", "Dns", "Whois"})
            assertEquals(tag, shadowOf(activity.tabHost).getSpecByTag(tag).getTag());
        assertEquals("Ping", activity.tabHost.getCurrentTabTag());
        assertEquals(R.drawable.ic_query, icon(activity));
        assertFalse(activity.drawer.isOpened());
        assertEquals(View.GONE, activity.mask.getVisibility());
    }

    @Test
    public void pingAddsRowsUntilStopped() throws Exception {
        MainActivity activity = open();
        ((SeekBar) activity.findViewById(R.id.pingDelay)).setProgress(100);
        type(activity, R.id.host, "localhost");
        activity.queryButton.performClick();
        assertEquals(R.drawable.ic_stop, icon(activity));
        idleUntil(() -> OperationType.Ping.getAdapter().getCount() >= 2);
        activity.queryButton.performClick();
        assertEquals(R.drawable.ic_query, icon(activity));
        // Either loopback address is accepted, because localhost may resolve to IPv4 or IPv6.
        assertTrue(rows(activity).get(0).matches("(127\\.0\\.0\\.1|0:0:0:0:0:0:0:1) \\| \\d+ms \\| Available"));
        // After the stop, two 300 ms waits, each followed by draining the looper, must leave the
        // count unchanged, which shows that no round still adds rows.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int count = OperationType.Ping.getAdapter().getCount();
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(count, OperationType.Ping.getAdapter().getCount());
    }

    @Test
    public void pingOfUnknownHostTellsUserAndEnds() throws Exception {
        MainActivity activity = open();
        // On the Ping tab, an unknown host takes the mode 1 UnknownHostException path, kind 3,
        // which shows a toast and ends the operation.
        query(activity, "no.such.host.invalid");
        assertEquals("Unknown host: no.such.host.invalid", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_query, icon(activity));
    }

    @Test
    public void dnsLookupShowsRecordsOfChosenType() throws Exception {
        MainActivity activity = open();
        dns(activity, "example.com", DnsRecordType.MX);
        // Each row joins name, data, TTL and type name. MX data keeps its preference number before
        // the mail host.
        assertEquals("[example.com. | 10 mail.example.com. | TTL: 3600 | MX]", rows(activity).toString());
        assertEquals(R.drawable.ic_query, icon(activity));
        dns(activity, "example.com", DnsRecordType.ANY);
        assertEquals(6, rows(activity).size());
        // Until the main thread runs, the list view and its adapter agree on the rows.
        activity.queryButton.performClick();
        // Waits until the Dns workers have posted everything, before the main looper has run any
        // of their tasks.
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (thread instanceof WorkerThread && ((QueryTask) ((WorkerThread) thread).task).operation == OperationType.Dns)
                thread.join();
        ListView list = (ListView) activity.tabHost.getCurrentView();
        assertEquals(list.getAdapter().getCount(), list.getCount());
        // Once the closing task has run, the list must show all six rows.
        idleUntil(() -> !activity.state.isOperationActive);
        assertEquals(6, list.getCount());
    }

    @Test
    public void dnsFailuresShowDialog() throws Exception {
        MainActivity activity = open();
        dns(activity, "missing.example.com", DnsRecordType.A);
        assertEquals("Failed to query dns.google\nJSONException: No value for Answer", dialog());
        // An answer whose type id DnsRecordType does not hold (CAA, 257)
        dns(activity, "caa.example.com", DnsRecordType.ANY);
        // The dialog shows the exception raised for the unknown type id.
        assertEquals("Failed to query dns.google\nInvalidParameterException: Invalid record type id.", dialog());
        assertEquals(R.drawable.ic_query, icon(activity));
    }

    @Test
    public void longPressCopiesRecordData() throws Exception {
        MainActivity activity = open();
        dns(activity, "example.com", DnsRecordType.A);
        ListView list = (ListView) activity.tabHost.getCurrentView();
        // Calls the long-press listener directly with row 0's view, just as a long press on the
        // first record would.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the record's data is copied, not the whole row text.
        assertEquals("93.184.215.14", clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("Data copied to clipboard", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void whoisShowsServersAnswer() throws Exception {
        MainActivity activity = open();
        whois(activity, "localhost", String.valueOf(WhoisStub.PORT));
        assertTrue(OperationType.Whois.textView.getText().toString().contains("domain:       EXAMPLE.COM"));
        // Emptied first, so the second check proves that new text arrived. The padded server and
        // port must still reach the stub.
        OperationType.Whois.textView.setText("");
        whois(activity, " localhost ", " " + WhoisStub.PORT + " ");
        assertTrue(OperationType.Whois.textView.getText().toString().contains("domain:       EXAMPLE.COM"));
        assertEquals(R.drawable.ic_query, icon(activity));
    }

    @Test
    public void whoisOfUnknownServerTellsUser() throws Exception {
        MainActivity activity = open();
        whois(activity, "no.such.server.invalid", "");
        // The kind 5 toast is followed by kind 6, which ends the operation, so the icon goes back
        // to query.
        assertEquals("Unknown whois server: no.such.server.invalid", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_query, icon(activity));
        whois(activity, "localhost", "4x");
        assertEquals("Invalid whois port: 4x", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void whoisRefusedConnectionShowsDialog() throws Exception {
        MainActivity activity = open();
        // Port 1 on localhost is expected to refuse the connection, which reaches the whois dialog
        // as a ConnectException.
        whois(activity, "localhost", "1");
        assertEquals("Failed to query the whois server\nPlease check you whois server configuration.\nConnectException: Connection refused", dialog());
    }

    @Test
    public void drawerOpensAndClosesAndKeepsSettings() throws Exception {
        MainActivity activity = open();
        activity.findViewById(R.id.preferences).performClick();
        assertTrue(activity.state.isDrawerOpened);
        assertEquals(View.VISIBLE, activity.mask.getVisibility());
        activity.findViewById(R.id.drawerBack).performClick();
        assertFalse(activity.state.isDrawerOpened);
        assertEquals(View.GONE, activity.mask.getVisibility());
        activity.findViewById(R.id.preferences).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A back press, down then up, must close the open drawer.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.state.isDrawerOpened);
        ((SeekBar) activity.findViewById(R.id.pingDelay)).setProgress(2500);
        ((Spinner) activity.findViewById(R.id.dnsRecordType)).setSelection(DnsRecordType.TXT.ordinal());
        idleUntil(() -> activity.state.dnsRecordType == DnsRecordType.TXT);
        // The seek bar's value is stored as pingDelay without scaling.
        assertEquals(2500, activity.state.pingDelay);
    }

    @Test
    public void switchingTabSelectsOperationAndStopsRunningOne() throws Exception {
        MainActivity activity = open();
        type(activity, R.id.host, "localhost");
        activity.queryButton.performClick();
        // Switching tabs during a ping both selects Whois and stops the run.
        activity.tabHost.setCurrentTabByTag("Whois");
        assertEquals(OperationType.Whois, activity.state.operation);
        assertFalse(activity.state.isOperationActive);
        assertEquals(R.drawable.ic_query, icon(activity));
    }

    @Test
    public void recreationRestoresStateAndRestartsOperation() throws Exception {
        open();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.tabHost.setCurrentTabByTag("Dns");
        ((SeekBar) activity.findViewById(R.id.pingDelay)).setProgress(300);
        ((Spinner) activity.findViewById(R.id.dnsRecordType)).setSelection(DnsRecordType.MX.ordinal());
        idleUntil(() -> activity.state.dnsRecordType == DnsRecordType.MX);
        activity.findViewById(R.id.preferences).performClick();
        // recreate() rebuilds the activity, and tab, drawer, delay and record type must all come
        // back.
        MainActivity restored = controller.recreate().get();
        assertEquals("Dns", restored.tabHost.getCurrentTabTag());
        assertTrue(restored.state.isDrawerOpened);
        assertEquals(300, restored.state.pingDelay);
        assertEquals(DnsRecordType.MX, restored.state.dnsRecordType);
        restored.tabHost.setCurrentTabByTag("Ping");
        type(restored, R.id.host, "localhost");
        restored.queryButton.performClick();
        MainActivity running = controller.recreate().get();
        assertEquals(R.drawable.ic_stop, icon(running));
        // Ping's adapter belongs to the static Ping instance, so its rows outlive recreation.
        // Growth past the earlier count shows the ping restarted, and the last click stops it.
        int count = OperationType.Ping.getAdapter().getCount();
        idleUntil(() -> OperationType.Ping.getAdapter().getCount() > count + 1);
        running.queryButton.performClick();
    }
}
