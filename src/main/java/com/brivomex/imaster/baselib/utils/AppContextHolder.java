/*
 * Stores one process-wide Context, which init sets and getContext returns; it is null until init
 * runs.
 */
package com.brivomex.imaster.baselib.utils;

import android.content.Context;

/**
 * 持有全局 Application Context
 */
public class AppContextHolder {

    private static Context sContext;

    public static void init(Context context) {
        // Uses the given context itself when getApplicationContext returns null.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }
}
