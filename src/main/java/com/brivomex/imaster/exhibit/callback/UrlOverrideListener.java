/*
 * Callback that lets a caller decide whether a WebView URL load is overridden.
 */
package com.brivomex.imaster.exhibit.callback;

import android.webkit.WebView;

public interface UrlOverrideListener {
    boolean shouldOverrideUrl(WebView view, String url);
}
