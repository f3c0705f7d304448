/*
 * Lets an annotated method run only when enough time has passed since the last accepted call.
 */
package com.brivomex.imaster.exhibit.point;

import android.os.SystemClock;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * 防重复点击切面：距上次执行不足间隔的点击被忽略
 */
public class SingleClickAspectJ {

    private static final SingleClickAspectJ INSTANCE = new SingleClickAspectJ();

    /**
     * This is one timestamp for the whole app: aspectOf returns a single instance, so an accepted
     * call to any annotated method blocks all of them for the interval.
     */
    private long lastClickTime;

    public static SingleClickAspectJ aspectOf() {
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return true;
    }

    public Object aroundClickPoint(ProceedingJoinPoint joinPoint, SingleClick singleClick) throws Throwable {
        long interval = singleClick != null ? singleClick.value() : 1000;
        long now = SystemClock.elapsedRealtime();
        // Example: with an interval of 1000, a last run at 5000 and now at 5600, 600 < 1000, so
        // the call is skipped and null returned. Skipped calls leave lastClickTime unchanged, so
        // they do not extend the window.
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return null;
        }
        lastClickTime = now;
        return joinPoint.proceed();
    }
}
