/*
 * Carries a kind code and a target from QueryTask's worker thread to the main thread, where run()
 * picks the action. The target is a DnsOperation for kind 9 and a MainActivity for every other
 * kind, so a wrong pairing fails the cast.
 */
package app.state;

import android.widget.Toast;

import xyz.obvotix.og.nettools.MainActivity;

/**
 * Work that QueryTask posts to the main thread. Kind 9 refreshes the DNS rows; 3 and 5 tell
 * of an unknown host or whois server; every other kind ends the operation.
 */
public final class MainThreadTask implements Runnable {
    public final int kind;
    public final Object target;

    public MainThreadTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 9:
                ((DnsOperation) target).getAdapter().notifyDataSetChanged();
                break;
            case 3: {
                MainActivity activity = (MainActivity) target;
                Toast.makeText(activity, "Unknown host: " + activity.state.host, Toast.LENGTH_LONG).show();
                QueryTask.endOperation(activity);
                break;
            }
            // Kind 5 does not end the operation. QueryTask follows it with kind 6, which falls to
            // default and ends it.
            case 5: {
                MainActivity activity = (MainActivity) target;
                Toast.makeText(activity, "Unknown whois server: " + activity.state.whoisServer, Toast.LENGTH_LONG).show();
                break;
            }
            default:
                QueryTask.endOperation((MainActivity) target);
                break;
        }
    }
}
