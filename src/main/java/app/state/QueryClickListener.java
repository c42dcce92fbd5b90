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

    public QueryClickListener(MainActivity mainActivity, EditText editText, EditText editText2, EditText editText3) {
        this.activity = mainActivity;
        this.hostInput = editText;
        this.serverInput = editText2;
        this.portInput = editText3;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        int i = MainActivity.DEFAULT_TAB;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        QueryState queryState = mainActivity.state;
        if (queryState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
        String obj = this.hostInput.getText().toString();
        String obj2 = this.serverInput.getText().toString();
        String trim = obj2.trim();
        boolean blank = StringsKt.isBlank(trim);
        // A blank server falls back to the IANA whois server.
        if (blank) {
            trim = "whois.iana.org";
        }

        String obj3 = this.portInput.getText().toString();
        String trim2 = obj3.trim();
        boolean blank2 = StringsKt.isBlank(trim2);
        if (blank2) {
            // 43 is the standard whois port.
            trim2 = "43";
        }
        int port;
        try {
            port = Integer.parseInt(trim2);
        } catch (NumberFormatException exception) {
            // A port that is no number starts nothing; a running operation still stops.
            if (!queryState.isOperationActive) {
                Toast.makeText(mainActivity, "Invalid whois port: " + trim2, Toast.LENGTH_LONG).show();
                return;
            }
            port = queryState.whoisPort;
        }

        QueryState queryState2 = mainActivity.state;
        if(queryState2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
        // Each click flips isOperationActive.
        mainActivity.state = QueryState.copy(queryState, null, !queryState2.isOperationActive, false, obj, 0, null, trim, port, 53);
        mainActivity.updateQueryButton();
        QueryState queryState3 = mainActivity.state;
        if(queryState3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
        // The operation starts only when this click turned it on.
        if(queryState3.isOperationActive) {
            queryState3.operation.start(mainActivity, true);
        }
    }
}
