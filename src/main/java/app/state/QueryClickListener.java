/*
 * Click handler for the query button. It reads the host, whois server and port fields, fills in
 * defaults for blank server or port, and replaces the activity's state with a copy whose active
 * flag is the reverse of the current one. After refreshing the button, it reads the new state back
 * and starts that state's operation only if it is now active, so one button both starts and stops
 * a query.
 */
package app.state;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.text.StringsKt;
import xyz.obvotix.og.nettools.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class QueryClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final EditText hostInput;
    public final EditText portInput;
    public final EditText serverInput;

    public QueryClickListener(MainActivity mainActivity, EditText hostInput, EditText serverInput, EditText portInput) {
        this.activity = mainActivity;
        this.hostInput = hostInput;
        this.serverInput = serverInput;
        this.portInput = portInput;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // The state must be set before the first click; if it is still null, this throws.
        QueryState queryState = mainActivity.state;
        if (queryState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
        String host = this.hostInput.getText().toString();
        // The server and port are trimmed but the host is taken exactly as typed.
        String server = this.serverInput.getText().toString().trim();
        if (StringsKt.isBlank(server)) {
            server = "whois.iana.org";
        }

        String portText = this.portInput.getText().toString().trim();
        // A blank port falls back to the standard whois port 43. For example, "  " becomes "43"
        // and parses to 43, while "4 3" stays non-blank and fails to parse.
        if (StringsKt.isBlank(portText)) {
            portText = "43";
        }
        int port;
        try {
            port = Integer.parseInt(portText);
        } catch (NumberFormatException exception) {
            // A port that is no number starts nothing; a running operation still stops.
            if (!queryState.isOperationActive) {
                Toast.makeText(mainActivity, "Invalid whois port: " + portText, Toast.LENGTH_LONG).show();
                return;
            }
            port = queryState.whoisPort;
        }

        // Passes the negation of the current isOperationActive, so a click on an idle state
        // activates it and a click on an active state deactivates it.
        mainActivity.state = QueryState.copy(queryState, null, !queryState.isOperationActive, false, host, 0, null, server, port, 53);
        mainActivity.updateQueryButton();
        // Re-read after the assignment because the copy replaced the object held in state.
        QueryState queryState3 = mainActivity.state;
        if(queryState3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
        // Only a state that is now active starts its operation, so a click that stops a query
        // starts nothing.
        if(queryState3.isOperationActive) {
            queryState3.operation.start(mainActivity, true);
        }
    }
}
