// Stand-in for Umeng's analytics agent (com.umeng.analytics.MobclickAgent). The served Umeng SDK fails the JVM's
// bytecode check under Robolectric, so this one records what it is given: page starts and ends, sessions,
// sign-ins and events, in the order they came, and for each page ended the time spent on it, as Umeng reports a
// page view ("pageView:IndexFragment=1200ms", on the app's clock). Written from the calls in UmengBackend.
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MobclickAgent {

    private static final List<String> RECORDS = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, Long> PAGE_STARTS = new ConcurrentHashMap<>();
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
        // When tracking is off this records nothing, unlike Umeng, which still counts the session
        // and only stops timing activities as pages.
        if (activityDurationTrack) record("resume", context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        if (activityDurationTrack) record("pause", context.getClass().getSimpleName());
    }

    public static void onPageStart(String page) {
        PAGE_STARTS.put(page, SystemClock.elapsedRealtime());
        record("pageStart", page);
    }

    public static void onPageEnd(String page) {
        record("pageEnd", page);
        Long start = PAGE_STARTS.remove(page);
        if (start != null) record("pageView", page + "=" + (SystemClock.elapsedRealtime() - start) + "ms");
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
