package app.state;

import android.widget.TextView;

import app.dns.DnsRecord;
import app.dns.Host;

import kotlin.jvm.internal.Intrinsics;

public final class UiUpdateTask implements Runnable {
    public final int kind;
    public final OperationType objectRef;
    public final Object objectRef2;

    public UiUpdateTask(OperationType operationType, Object obj2, int i) {
        this.kind = i;
        this.objectRef = operationType;
        this.objectRef2 = obj2;
    }

    @Override
    public final void run() {
        Operation operation;
        int i;
        // Kind 0 needs an Operation and a Host, kind 2 a DnsOperation and a DnsRecord. Any other
        // kind needs a WhoisOperation and a String, or the casts throw.
        switch(kind) {
            case 0:
                operation = (Operation)this.objectRef;
                Host host = (Host)this.objectRef2;
                Intrinsics.checkNotNullParameter(operation, "this$0");
                Intrinsics.checkNotNullParameter(host, "$host");
                i = Operation.DEFAULT_INDEX;
                // Inserting at index 0 puts the newest host first.
                operation.getAdapter().hosts.add(0, host);
                operation.getAdapter().notifyDataSetChanged();
                break;
            case 2:
                DnsListAdapter adapter = ((DnsOperation)this.objectRef).getAdapter();
                adapter.records.add((DnsRecord)this.objectRef2);
                adapter.notifyDataSetChanged();
                break;
            default:
                WhoisOperation fragment = (WhoisOperation)this.objectRef;
                String output = (String)this.objectRef2;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(output, "$output");
                TextView textView = fragment.textView;
                // Throws if the whois view does not exist yet when the result arrives.
                if(textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textView");
                    throw null;
                }
                textView.setText(output);
                break;
        }
    }
}
