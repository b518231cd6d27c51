// Stand-in for AndroidAutoSize (me.jessyan.autosize): a small replacement written from the app's
// calls. Adapts a Resources' display metrics so that the screen's width (or height) measures the
// given number of dp, as the design does; text keeps the user's font scale.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int sizeInPx = isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        float density = sizeInPx / sizeInDp;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * resources.getConfiguration().fontScale;
    }
}
