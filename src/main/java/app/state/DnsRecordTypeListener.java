/*
 * Writes the DNS record type picked in a spinner back into the activity's QueryState.
 */
package app.state;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.internal.Intrinsics;

import app.dns.DnsRecordType;

import xyz.obvotix.og.nettools.MainActivity;

public final class DnsRecordTypeListener implements AdapterView.OnItemSelectedListener {
    public final MainActivity activity;

    public DnsRecordTypeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        MainActivity mainActivity = this.activity;
        QueryState state = mainActivity.state;
        if (state == null) {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
        // Flags 223 have every bit but 32 set, so only dnsRecordType is replaced. Position indexes
        // DnsRecordType.entries, which lines up because the activity fills the spinner from that
        // list in the same order.
        mainActivity.state = QueryState.copy(state, null, false, false, null, 0, (DnsRecordType) DnsRecordType.entries.get(position), null, 0, 223);
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
