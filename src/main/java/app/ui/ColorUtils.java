/*
 * Resolves a color resource id with no theme applied.
 */
package app.ui;

import android.content.res.Resources;

public abstract class ColorUtils {
    public static int getColor(Resources resources, int id) {
        return resources.getColor(id, null);
    }
}
