/*
 * Carries one tab's query on a worker thread. invoke() runs execute(), which switches on mode: 0
 * is a DNS lookup through dns.google's JSON resolver, 1 is the repeated ping loop, and any other
 * mode is whois. Results reach the views only as UiUpdateTask rows or text, and the end is a
 * MainThreadTask whose kind tells how the query finished. endOperation and resetResults both store
 * a copy of the state with its first flag cleared.
 */
package app.state;

import app.dns.DnsRecord;
import app.text.Charsets;

import xyz.obvotix.og.nettools.MainActivity;

import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.Charset;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs one query in execute(). Every view change and end state is posted through runOnUiThread.
 */
public final class QueryTask extends Lambda implements Function0 {
    public final int mode;
    public final OperationType operation;
    public final MainActivity activity;

    /**
     * This constructor always selects mode 1, host resolution.
     */
    public QueryTask(PingOperation operation, MainActivity mainActivity) {
        // Arity 0 matches the no-argument invoke() of Function0.
        super(0);
        mode = 1;
        this.operation = operation;
        this.activity = mainActivity;
    }

    public QueryTask(MainActivity mainActivity, OperationType operationType, int mode) {
        super(0);
        this.mode = mode;
        this.activity = mainActivity;
        this.operation = operationType;
    }

    /**
     * Throws if the activity's state is unset. The button is refreshed only after the new state is
     * stored.
     */
    public static void endOperation(MainActivity mainActivity) {
        Intrinsics.checkNotNullParameter(mainActivity, "$mainActivity");
        QueryState state = mainActivity.state;
        if (state == null) {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
        // Mask 253 has every bit set but bit 1 (value 2). So copy keeps every field except the
        // first boolean, which takes the false given here, and ignores the other nulls and zeros.
        // RulesTest shows the same rule with 239 and 252.
        mainActivity.state = QueryState.copy(state, null, false, false, null, 0, null, null, 0, 253);
        mainActivity.updateQueryButton();
    }

    public static void resetResults(MainActivity mainActivity) {
        Intrinsics.checkNotNullParameter(mainActivity, "$mainActivity");
        QueryState state = mainActivity.state;
        if (state == null) {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
        // This is the same copy as endOperation: only the first flag changes, and no adapter rows
        // are touched.
        mainActivity.state = QueryState.copy(state, null, false, false, null, 0, null, null, 0, 253);
        mainActivity.updateQueryButton();
    }

    @Override
    public final Object invoke() {
        // Every mode goes through execute(), which switches on mode again. The returned value is
        // always the same shared object.
        switch(mode) {
            case 0:
                execute();
                break;
            case 1:
                execute();
                break;
            default:
                execute();
                break;
        }

        return Unit.INSTANCE;
    }

    /**
     * Runs on the worker thread. Each branch posts its results and then one closing
     * MainThreadTask, except when the mode 1 loop ends normally, which posts nothing.
     */
    public final void execute() {
        switch(mode) {
            case 0: {
                // the task posted at the end differs by how the query ended
                int doneTask = 0;
                try {
                    try {
                        StringBuilder sb = new StringBuilder("https://dns.google/resolve?name=");
                        QueryState state = activity.state;
                        if (state == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("state");
                            throw null;
                        }
                        // The host is URL-encoded, so spaces, "&" or "#" cannot break the query
                        // string.
                        StringBuilder urlBuilder = sb.append(URLEncoder.encode(state.host, "UTF-8")).append("&type=");
                        QueryState state2 = activity.state;
                        if (state2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("state");
                            throw null;
                        }
                        String urlString = urlBuilder.append(state2.dnsRecordType.value).toString();
                        URL url = new URL(urlString);
                        Charset charset = Charsets.UTF8;
                        // The whole body is read before parsing. A network failure throws into the
                        // Exception catch below.
                        String response = new String(TextStreamsKt.readBytes(url), charset);
                        JSONObject jsonResponse = new JSONObject(response);
                        // getJSONArray throws JSONException when the response has no Answer key,
                        // so a name with no records ends in the error dialog.
                        JSONArray jsonArray = jsonResponse.getJSONArray("Answer");
                        int length = jsonArray.length();
                        // Rows are posted one at a time in answer order. An empty Answer array
                        // posts no rows and still counts as success.
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonObj = jsonArray.getJSONObject(i);
                            String name = jsonObj.getString("name");
                            Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                            String data = jsonObj.getString("data");
                            Intrinsics.checkNotNullExpressionValue(data, "getString(...)");
                            // A record missing name, data, type or TTL throws and ends the query.
                            // Records already posted stay in the list.
                            DnsRecord record = new DnsRecord(name, data, jsonObj.getInt("type"), jsonObj.getInt("TTL"));
                            // The list view's adapter changes on the UI thread only.
                            activity.runOnUiThread(new UiUpdateTask(operation, record, 2));
                        }
                        // The refresh is queued after every row task, so it runs only once all
                        // rows are in the adapter.
                        activity.runOnUiThread(new MainThreadTask(9, operation));
                    } catch (Exception exception) {
                        // Kind 0 is the DNS dialog. In JobsTest its message reads "JSONException:
                        // No value for Answer".
                        activity.runOnUiThread(new ErrorDialogTask(activity, exception, 0));
                        exception.printStackTrace();
                        // The final task then differs from the success value 0.
                        doneTask = 1;
                    }
                } catch (Throwable throwable) {
                    // Reached only by a Throwable that is not an Exception, such as an Error,
                    // because the inner catch takes every Exception.
                    activity.runOnUiThread(new MainThreadTask(2, activity));
                    // Errors post task 2 and rethrow, which skips the final post below.
                    throw throwable;
                }
                // Reached after success and after any caught Exception.
                activity.runOnUiThread(new MainThreadTask(doneTask, activity));
                break;
            }
            case 1:
                try {
                    // PingOperation's start uses the two-argument constructor, which fixes mode 1,
                    // so this cast matches the tab that started the task.
                    PingOperation ping = (PingOperation)operation;
                    // Blocks this worker for as long as the ping loop runs, and
                    // HostResolveCallback receives each probe result.
                    PingOperation.resolveHosts(ping, activity, new HostResolveCallback(ping, activity));
                } catch (UnknownHostException exception) {
                    // An unknown host ends resolution with task 3. Other exceptions propagate to
                    // the caller.
                    activity.runOnUiThread(new MainThreadTask(3, activity));
                }
                break;
            // Any mode other than 0 or 1 runs whois; WhoisOperation's start passes 2.
            default: {
                // the task posted at the end differs by how the query ended
                int doneTask = 4;
                // The UnknownHostException catch must precede the Exception catch, or the compiler
                // rejects it as unreachable.
                try {
                    try {
                        // lets the checked exception be caught though the callee does not declare it
                        if (false) {
                            throw (UnknownHostException) null;
                        }
                        QueryState queryState = activity.state;
                        if (queryState == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("state");
                            throw null;
                        }
                        // Port, host and server all come from the current state, which the query
                        // button sets.
                        String query = WhoisKt.query(queryState.whoisPort, queryState.host, queryState.whoisServer);
                        activity.runOnUiThread(new UiUpdateTask(operation, query, 1));
                    } catch (UnknownHostException exception) {
                        activity.runOnUiThread(new MainThreadTask(5, activity));
                        // Ending tasks: 4 on success, 6 for an unknown host, 7 for any other
                        // Exception. Errors post 8 and rethrow.
                        doneTask = 6;
                    } catch (Exception exception) {
                        // Kind 1 is the whois dialog. In JobsTest a refused connection reads
                        // "ConnectException: Connection refused".
                        activity.runOnUiThread(new ErrorDialogTask(activity, exception, 1));
                        exception.printStackTrace();
                        doneTask = 7;
                    }
                } catch (Throwable throwable) {
                    activity.runOnUiThread(new MainThreadTask(8, activity));
                    throw throwable;
                }
                // Kinds 4, 6 and 7 all reach MainThreadTask's default and end the operation. For 6
                // this comes after the kind 5 toast.
                activity.runOnUiThread(new MainThreadTask(doneTask, activity));
                break;
            }
        }
    }
}
