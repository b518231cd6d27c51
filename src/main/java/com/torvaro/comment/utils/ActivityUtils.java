package com.torvaro.comment.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 页面管理: keeps the open activities in start order (the last one is the current one) and starts
 * activities.
 */
public class ActivityUtils {

    private static ActivityUtils instance;
    private final List<Activity> activityList = new ArrayList<>();

    private ActivityUtils() {
    }

    public static ActivityUtils getAppManager() {
        if (null == instance) {
            instance = new ActivityUtils();
        }
        return instance;
    }

    /**
     * Adding an activity that is already held does not add it twice.
     */
    public void addActivity(Activity activity) {
        if (activity != null && !activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    /**
     * Forgets the activity without finishing it; called when it is destroyed.
     */
    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * The last activity added, or null when none is held.
     */
    public Activity currentActivity() {
        if (activityList.isEmpty()) {
            return null;
        }
        return activityList.get(activityList.size() - 1);
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityList.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every held activity of this class.
     */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> iterator = activityList.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Finishes every held activity, newest first.
     */
    public void exitAll() {
        for (int i = activityList.size() - 1; i >= 0; i--) {
            Activity activity = activityList.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }

    /**
     * bundle may be null; otherwise its values become the intent's extras.
     */
    public static void jumpToActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * Starts the activity and finishes every other held one, so the started activity is left alone
     * and back leaves the app from it. A held activity of cls (singleTask: MainActivity) takes the
     * intent and stays.
     */
    public static void jumpToActivityAndClear(Context context, Class<?> cls, Bundle bundle) {
        jumpToActivity(context, cls, bundle);
        ActivityUtils manager = getAppManager();
        for (int i = manager.activityList.size() - 1; i >= 0; i--) {
            Activity activity = manager.activityList.get(i);
            if (activity.getClass() != cls) {
                manager.activityList.remove(i);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
