// Stand-in for AndroidAutoSize (me.jessyan.autosize): a small replacement written from the app's
// calls. Applies AutoSizeCompat's conversion to an activity's resources.
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSize {

    private AutoSize() {
    }

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeCompat.autoConvertDensity(activity.getResources(), sizeInDp, isBaseOnWidth);
    }
}
