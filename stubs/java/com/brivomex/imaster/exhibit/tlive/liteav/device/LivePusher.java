/*
 * Stand-in for the camera + stream pusher of the live SDK (a device: no camera is opened, nothing is sent).
 * It checks the push address and reports the push started (or an error) on the main thread.
 */
package com.brivomex.imaster.exhibit.tlive.liteav.device;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class LivePusher {

    public static final int EVT_PUSH_ERROR = -1;
    public static final int EVT_PUSH_STARTED = 1;
    public static final int EVT_PUSH_STOPPED = 2;

    public interface PushListener {
        void onPushEvent(int event);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PushListener mListener;
    private boolean mPushing;

    public void setPushListener(PushListener listener) {
        mListener = listener;
    }

    public boolean isPushing() {
        return mPushing;
    }

    public void startPush(String url) {
        mHandler.post(() -> {
            if (TextUtils.isEmpty(url) || !url.startsWith("rtmp://")) {
                report(EVT_PUSH_ERROR);
                return;
            }
            mPushing = true;
            report(EVT_PUSH_STARTED);
        });
    }

    public void stopPush() {
        if (mPushing) {
            mPushing = false;
            report(EVT_PUSH_STOPPED);
        }
    }

    private void report(int event) {
        if (mListener != null) {
            mListener.onPushEvent(event);
        }
    }
}
