/*
 * Reports whether a page URL is the timeout page, by checking that a non-empty URL contains
 * "timeout.html" anywhere, path or query.
 */
package com.brivomex.imaster.exhibit.utils;

import android.text.TextUtils;

/**
 * Desc: H5超时页面拦截
 */
public class TimeoutPageChecker {

    /**
     * 判断是否加载了超时url
     */
    public static boolean isTimeoutUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        if (url.contains("timeout.html")) {
            return true;
        }
        return false;
    }

}
