/*
 * Sends every log call through one private println that writes to Logcat only while
 * ClickUtils.isDebug() returns true. Methods without a tag use the default tag, and the many named
 * variants map onto debug, info, warn or error levels.
 */
package com.brivomex.imaster.baselib.utils;

import android.util.Log;

/**
 * 日志：仅在调试开关打开时输出（见 ClickUtils.isDebug）
 */
public class LogUtils {

    private static final String TAG = "EFLog";

    private static void println(int priority, String tag, String msg) {
        if (ClickUtils.isDebug()) {
            // A null tag falls back to the default, and String.valueOf prints a null message as
            // the text null.
            Log.println(priority, tag == null ? TAG : tag, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        println(Log.DEBUG, TAG, msg);
    }

    public static void d(String tag, String msg) {
        println(Log.DEBUG, tag, msg);
    }

    public static void i(String msg) {
        println(Log.INFO, TAG, msg);
    }

    public static void i(String tag, String msg) {
        println(Log.INFO, tag, msg);
    }

    public static void e(String msg) {
        println(Log.ERROR, TAG, msg);
    }

    public static void e(String tag, String msg) {
        println(Log.ERROR, tag, msg);
    }

    /**
     * log, debug, print, show and logMessage all write at debug level with the default tag; error
     * and b write at error level.
     */
    public static void log(String msg) {
        d(msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        d(tag, msg);
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void print(String msg) {
        d(msg);
    }

    public static void show(String msg) {
        d(msg);
    }

    public static void logMessage(String msg) {
        d(msg);
    }

    public static void warn(String msg) {
        println(Log.WARN, TAG, msg);
    }

    public static void error(String msg) {
        e(msg);
    }

    public static void a(String tag, String msg) {
        d(tag, msg);
    }

    public static void b(String msg) {
        e(msg);
    }
}
