/*
 * Runnable that builds and shows an AlertDialog on the given activity to report a failed query.
 * The kind chosen at construction selects the text: 0 reports a DNS query failure, and any other
 * value reports a whois failure with a hint to check the server settings. The message is the
 * exception's simple class name, a colon, then its message. Because it creates and shows a dialog,
 * it has to run on the activity's UI thread.
 */
package app.state;

import android.app.AlertDialog;

import xyz.obvotix.og.nettools.MainActivity;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorDialogTask implements Runnable {
    public final int kind;
    public final Exception exception;
    public final MainActivity mainActivity;

    public ErrorDialogTask(MainActivity mainActivity, Exception exception, int kind) {
        this.kind = kind;
        this.mainActivity = mainActivity;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // Both branches build the same body and differ only in the title, the whois prefix line
        // and the int passed to DismissListener, which that listener ignores.
        switch (kind) {
            case 0:
                MainActivity mainActivity = this.mainActivity;
                Exception exc = this.exception;
                Intrinsics.checkNotNullParameter(mainActivity, "$mainActivity");
                Intrinsics.checkNotNullParameter(exc, "$e");
                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setTitle("Failed to query dns.google");
                StringBuilder sb = new StringBuilder();
                // Taking the simple class name keeps the package out of the text. For example,
                // java.net.UnknownHostException becomes "UnknownHostException: " followed by the
                // message.
                sb.append(new ClassReference(exc.getClass()).getSimpleName());
                sb.append(": ");
                String message = exc.getMessage();
                // A null message becomes an empty string, so the text ends in ": " instead of the
                // word "null".
                if(message == null)
                    message = "";
                builder.setMessage(sb.append(message).toString());
                // The Close button's listener does nothing; dismissal comes from the AlertDialog
                // itself closing when any of its buttons is clicked.
                builder.setPositiveButton("Close", new DismissListener(0)).show();
                break;
            default:
                MainActivity mainActivity2 = this.mainActivity;
                Exception exc2 = this.exception;
                Intrinsics.checkNotNullParameter(mainActivity2, "$mainActivity");
                Intrinsics.checkNotNullParameter(exc2, "$e");
                AlertDialog.Builder builder2 = new AlertDialog.Builder(mainActivity2);
                builder2.setTitle("Failed to query the whois server");
                StringBuilder sb2 = new StringBuilder("Please check you whois server configuration.\n");
                sb2.append(new ClassReference(exc2.getClass()).getSimpleName());
                sb2.append(": ");
                String message2 = exc2.getMessage();
                if(message2 == null)
                    message2 = "";
                builder2.setMessage(sb2.append(message2).toString());
                builder2.setPositiveButton("Close", new DismissListener(2)).show();
                break;
        }
    }
}
