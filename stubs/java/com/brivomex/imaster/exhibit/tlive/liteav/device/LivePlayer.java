/*
 * Stand-in for the live/VOD player of the live SDK (a renderer: no stream is decoded here).
 * It checks the address it is handed and reports prepared, playing and (for a replay) ended on the main thread.
 * The replay length is the system property "tlive.player.durationMs" (default 1000 ms).
 */
package com.brivomex.imaster.exhibit.tlive.liteav.device;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class LivePlayer {

    public static final int EVT_PLAY_ERROR = -1;
    public static final int EVT_PREPARED = 1;
    public static final int EVT_PLAYING = 2;
    public static final int EVT_END = 3;

    public interface PlayListener {
        void onPlayEvent(int event);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PlayListener mListener;
    private boolean mPlaying;
    private String mUrl;

    public void setPlayListener(PlayListener listener) {
        mListener = listener;
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /**
     * @param url    play address
     * @param isLive a live stream plays until stopped; a replay ends after its length
     */
    public void startPlay(String url, boolean isLive) {
        mUrl = url;
        if (TextUtils.isEmpty(url) || !(url.startsWith("rtmp://") || url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:"))) {
            mHandler.post(() -> report(EVT_PLAY_ERROR));
            return;
        }
        mHandler.post(() -> report(EVT_PREPARED));
        mHandler.post(() -> {
            mPlaying = true;
            report(EVT_PLAYING);
        });
        if (!isLive) {
            long duration = Long.getLong("tlive.player.durationMs", 1000L);
            mHandler.postDelayed(() -> {
                if (mPlaying) {
                    mPlaying = false;
                    report(EVT_END);
                }
            }, duration);
        }
    }

    public void stopPlay() {
        mPlaying = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    private void report(int event) {
        if (mListener != null) {
            mListener.onPlayEvent(event);
        }
    }
}
