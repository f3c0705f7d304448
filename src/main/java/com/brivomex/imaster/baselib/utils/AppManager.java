/*
 * Tracks live activities in a static list so exitApp can finish them all; every method locks on
 * the class.
 */
package com.brivomex.imaster.baselib.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理
 */
public class AppManager {

    private static final List<Activity> sActivities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        // Null and duplicate adds are ignored, so each activity appears once.
        if (activity != null && !sActivities.contains(activity)) {
            sActivities.add(activity);
        }
    }

    public static synchronized void removeActivity(Activity activity) {
        sActivities.remove(activity);
    }

    /**
     * 退出应用：结束所有 Activity
     */
    public static synchronized void exitApp() {
        // Iterates over a copy, then clears the list outright instead of waiting for each activity
        // to remove itself.
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        sActivities.clear();
    }
}
