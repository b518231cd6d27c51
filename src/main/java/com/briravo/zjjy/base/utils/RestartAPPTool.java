package com.briravo.zjjy.base.utils;

import android.content.Context;
import android.content.Intent;

import com.torvaro.comment.utils.ActivityUtils;

/**
 * Restarts the app in place: the launcher activity opens in a new task and every screen held by
 * ActivityUtils is finished, so the app starts over as on a fresh launch.
 */
public class RestartAPPTool {

    public static void restartAPP(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        ActivityUtils.getAppManager().exitAll();
    }
}
