/*
 * Copies seek bar progress into the activity's pingDelay setting.
 */
package app.state;

import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;

import xyz.obvotix.og.nettools.MainActivity;

public final class PingDelayListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public PingDelayListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MainActivity mainActivity = this.activity;
        QueryState state = mainActivity.state;
        if (state == null) {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
        // Flags 239 keep every field except bit 16, so only pingDelay takes the new progress.
        // fromUser is not checked, so programmatic setProgress calls are recorded too; this throws
        // if the activity's state was never set.
        mainActivity.state = QueryState.copy(state, null, false, false, null, progress, null, null, 0, 239);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
