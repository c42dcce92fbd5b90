/*
 * Holds the four text views of one DNS record row.
 */
package app.state;

import android.view.View;
import android.widget.TextView;

import xyz.obvotix.og.nettools.R;

public final class RecordViewHolder {
    public final TextView data;
    public final TextView name;
    public final TextView recordType;
    public final TextView ttl;

    public RecordViewHolder(View view) {
        // findViewById returns null for an id that is not in the row, and with no check here the
        // field then stays null until it is used.
        this.name = view.findViewById(R.id.name);
        this.data = view.findViewById(R.id.data);
        this.ttl = view.findViewById(R.id.ttl);
        this.recordType = view.findViewById(R.id.recordType);
    }
}
