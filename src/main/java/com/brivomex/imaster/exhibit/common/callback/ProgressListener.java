/*
 * Lets a screen show a progress dialog with a message and hide it again.
 */
package com.brivomex.imaster.exhibit.common.callback;

/**
 * 请求进行中的进度框
 */
public interface ProgressListener {

    void startProgressDialog(String message);

    void stopProgressDialog();
}
