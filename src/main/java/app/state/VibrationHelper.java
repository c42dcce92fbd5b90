/*
 * Returns a 60 ms one-shot vibration at the device's default amplitude (-1).
 */
package app.state;

import android.os.VibrationEffect;

public abstract class VibrationHelper {
    public static VibrationEffect oneShotVibration() { return VibrationEffect.createOneShot(60L, -1); }
}
