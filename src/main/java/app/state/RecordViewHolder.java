package app.state;

import android.view.View;
import android.widget.TextView;

import xyz.obvotix.og.nettools.R;

public final class RecordViewHolder {
    public final TextView data;
    public final TextView name;
    public final TextView recordType;
    public final TextView ttl;

    /**
     * Looks up the row's four text views once. The layout must contain all four ids.
     */
    public RecordViewHolder(View view) {
        this.name = (TextView) view.findViewById(R.id.name);
        this.data = (TextView) view.findViewById(R.id.data);
        this.ttl = (TextView) view.findViewById(R.id.ttl);
        this.recordType = (TextView) view.findViewById(R.id.recordType);
    }
}
