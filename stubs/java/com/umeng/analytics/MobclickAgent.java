// Stand-in for Umeng's analytics agent (com.umeng.analytics.MobclickAgent). The served Umeng SDK fails the JVM's
// bytecode check under Robolectric, so this one records what it is given: page starts and ends, sessions,
// sign-ins and events, in the order they came. Written from the calls in app.analytics.backend.UmengBackend.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {

    private static final List<String> RECORDS = Collections.synchronizedList(new ArrayList<>());
    private static boolean activityDurationTrack = true;

    private MobclickAgent() {
    }

    private static void record(String kind, Object what) {
        RECORDS.add(kind + ":" + what);
    }

    /** What the agent was given so far, e.g. "event:collect", "pageStart:IndexFragment". */
    public static List<String> records() {
        return new ArrayList<>(RECORDS);
    }

    public static void openActivityDurationTrack(boolean track) {
        activityDurationTrack = track;
    }

    public static void onResume(Context context) {
        if (activityDurationTrack) record("resume", context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        if (activityDurationTrack) record("pause", context.getClass().getSimpleName());
    }

    public static void onPageStart(String page) {
        record("pageStart", page);
    }

    public static void onPageEnd(String page) {
        record("pageEnd", page);
    }

    public static void onProfileSignIn(String id) {
        record("signIn", id);
    }

    public static void onProfileSignOff() {
        record("signOff", "");
    }

    public static void onEvent(Context context, String eventId) {
        record("event", eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        record("event", eventId + params);
    }
}
