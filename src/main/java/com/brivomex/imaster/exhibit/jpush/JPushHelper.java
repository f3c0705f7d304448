/*
 * Static wrappers over the JPush SDK for adding and removing tags, setting and deleting the alias,
 * clearing notifications and reading the registration id. Every tag or alias call first increments
 * the shared sequenceNumber and then passes it to the SDK, so each request goes out with a number
 * not used by the one before it.
 */
package com.brivomex.imaster.exhibit.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.brivomex.imaster.baselib.utils.LogUtils;

import java.util.HashSet;
import java.util.Set;

public class JPushHelper {
    /**
     * Starts at 1 but is incremented before each use, so the first request sends 2; the four tag
     * and alias methods all share it.
     */
    public static int sequenceNumber = 1;

    public static void addTag(Context context, String tag) {
        sequenceNumber++;
        // The SDK takes a set of tags, so the single tag is wrapped in a one-element set.
        Set<String> set = new HashSet<>();
        set.add(tag);
        JPushInterface.addTags(context, sequenceNumber, set);
    }

    public static void deleteAlias(Context context) {
        sequenceNumber++;
        JPushInterface.deleteAlias(context, sequenceNumber);
    }

    public static void setAlias(Context context, String alias) {
        sequenceNumber++;
        JPushInterface.setAlias(context, sequenceNumber, alias);
    }

    public static void deleteTag(Context context, String tag) {
        sequenceNumber++;
        Set<String> set = new HashSet<>();
        set.add(tag);
        JPushInterface.deleteTags(context, sequenceNumber, set);
    }

    public static void clearNotifications(Context context) {
        LogUtils.log("removeNotice >>>>");
        //清除所有通知栏
        JPushInterface.clearAllNotifications(context);
    }

    public static String getRegistrationId(Context context) {
        return JPushInterface.getRegistrationID(context);
    }
}
