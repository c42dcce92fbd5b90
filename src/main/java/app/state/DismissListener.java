/*
 * Dialog button handler that does nothing; its int argument is ignored.
 */
package app.state;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public DismissListener(int i) {}

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {}
}
