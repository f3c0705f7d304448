/*
 * Keeps a static list of open pages in the login and profile flow, so they can all be closed
 * together. Pages join with addActivity or register and leave with removeActivity or unregister.
 * finishAllActivities closes every page except the one given and keeps that one tracked.
 * finishLoginFlow closes them all and empties the list.
 */
package com.brivomex.imaster.exhibit.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录/完善资料流程中打开的页面：流程结束时一起关闭
 */
public class ActivityStackUtils {

    /**
     * Shared by every caller in the process. It holds strong references to activities until they
     * are removed or the list is cleared.
     */
    private static final List<Activity> sActivities = new ArrayList<>();

    public static void init() {
        sActivities.clear();
    }

    public static void addActivity(Activity activity) {
        // Null and repeated additions are ignored, so each activity appears at most once.
        if (activity != null && !sActivities.contains(activity)) {
            sActivities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        // Removing an activity that is not in the list does nothing.
        sActivities.remove(activity);
    }

    public static void register(Activity activity) {
        addActivity(activity);
    }

    public static void unregister(Activity activity) {
        removeActivity(activity);
    }

    /**
     * 关闭记录的全部页面，current 除外
     */
    public static void finishAllActivities(Activity current) {
        // Loops over a copy, so the shared list can change during the loop without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(sActivities)) {
            // Skips the page that stays open and any page already finishing, so finish is not
            // called twice.
            if (activity != current && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // After the others are closed, the list holds only current, or nothing when current is
        // null.
        sActivities.clear();
        if (current != null) {
            sActivities.add(current);
        }
    }

    /**
     * 登录流程结束：关闭记录的全部页面
     */
    public static void finishLoginFlow() {
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        sActivities.clear();
    }
}
