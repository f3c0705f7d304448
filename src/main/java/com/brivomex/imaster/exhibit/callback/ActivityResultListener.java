/*
 * Callback pair that reports whether a request was accepted or rejected.
 */
package com.brivomex.imaster.exhibit.callback;

public interface ActivityResultListener {
    void onAccept();

    void onReject();
}
