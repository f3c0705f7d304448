/*
 * Callback for an error given as a code, plus a retry request.
 */
package com.brivomex.imaster.exhibit.callback;

public interface ErrorListener {

    void onError(String code);

    void onRetry();
}
