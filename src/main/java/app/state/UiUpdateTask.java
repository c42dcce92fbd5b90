/*
 * Runnable that applies one operation result to the UI. Kind 0 puts a Host into the ping list,
 * kind 2 adds a DnsRecord to the DNS list, and any other kind writes whois output into a text
 * view. Each branch first changes the data and then refreshes, so the list and what is shown agree
 * once it returns.
 */
package app.state;

import android.widget.TextView;

import app.dns.DnsRecord;
import app.dns.Host;

import kotlin.jvm.internal.Intrinsics;

public final class UiUpdateTask implements Runnable {
    public final int kind;
    public final OperationType operation;
    public final Object result;

    public UiUpdateTask(OperationType operation, Object result, int kind) {
        this.kind = kind;
        this.operation = operation;
        this.result = result;
    }

    @Override
    public final void run() {
        PingOperation ping;
        // Kind 0 needs a PingOperation and a Host, kind 2 a DnsOperation and a DnsRecord. Any other
        // kind needs a WhoisOperation and a String, or the casts throw.
        switch(kind) {
            case 0:
                ping = (PingOperation)this.operation;
                Host host = (Host)this.result;
                Intrinsics.checkNotNullParameter(ping, "this$0");
                Intrinsics.checkNotNullParameter(host, "$host");
                // Inserting at index 0 puts the newest host at the top, and notifyDataSetChanged
                // redraws the list after the change.
                ping.getAdapter().hosts.add(0, host);
                ping.getAdapter().notifyDataSetChanged();
                break;
            case 2:
                DnsListAdapter adapter = ((DnsOperation)this.operation).getAdapter();
                // Records are appended, so they show in the order they arrive.
                adapter.records.add((DnsRecord)this.result);
                adapter.notifyDataSetChanged();
                break;
            default:
                WhoisOperation whois = (WhoisOperation)this.operation;
                String output = (String)this.result;
                Intrinsics.checkNotNullParameter(whois, "this$0");
                Intrinsics.checkNotNullParameter(output, "$output");
                TextView textView = whois.textView;
                // The whois text view must already exist, meaning that operation's view has been
                // created; otherwise this throws.
                if(textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textView");
                    throw null;
                }
                textView.setText(output);
                break;
        }
    }
}
