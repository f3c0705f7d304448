/*
 * Detects the soft keyboard by watching global layout changes on an Activity's decor view and
 * comparing the visible window frame with the decor height. attach builds a watcher and starts it
 * at once. The layout listener keeps its own last height difference and open state, and it calls
 * the listener only when the open state flips. The Activity is held weakly, and startListening
 * does nothing if the listener is null or the Activity is already gone.
 */
package com.brivomex.imaster.exhibit.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public class KeyboardVisibilityWatcher {
    /**
     * A WeakReference does not keep the Activity from being garbage-collected, so a watcher that
     * outlives its screen does not hold it in memory.
     */
    private WeakReference<Activity> activityRef;

    private OnKeyboardVisibilityListener listener;

    private KeyboardVisibilityWatcher(Activity activity, OnKeyboardVisibilityListener listener) {
        activityRef = new WeakReference<>(activity);
        this.listener = listener;
    }

    public void startListening() {
        if (listener == null) return;
        Activity activity = activityRef.get();
        // The Activity may already have been collected by the time listening starts; in that case
        // no layout listener is added.
        if (activity == null) return;
        setListener(listener);
        View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // State is per listener instance. A -1 start value lets the first layout pass through
            // the unchanged-height check in normal cases.
            int lastHeightDiff = -1;
            Rect visibleFrame = new Rect();
            boolean keyboardOpen = false;

            //此回调在布局发生改变时触发，输入法的弹出会引起布局的变化
            @Override
            public void onGlobalLayout() {
                visibleFrame.setEmpty();
                //获取当前窗口可视区域大小
                decorView.getWindowVisibleDisplayFrame(visibleFrame);
                int visibleHeight = visibleFrame.height();
                // Ratio of visible height to full decor height. For example, with a decor of 2000
                // px and a visible frame of 1200 px, the ratio is 0.6, which counts as open, and
                // heightDiff is 800.
                Float aFloat = new Float(visibleHeight * 1.0f / decorView.getHeight() * 1.0f);
                int heightDiff = decorView.getHeight() - visibleHeight;
                // Layout passes that leave the height difference unchanged cannot change the
                // state, so they are skipped.
                if (lastHeightDiff == heightDiff) return;

                //判断输入法是否处于弹出状态，可视区域高度小于窗口总高度的 3/4 时，视为弹出状态
                boolean isOpen = aFloat < 0.75f;
                // The listener is called only on a transition (closed to open or back), not on
                // every resize while the keyboard stays in the same state.
                if (isOpen != keyboardOpen) {
                    listener.onKeyboardVisibilityChanged(heightDiff, isOpen);
                    keyboardOpen = isOpen;
                }

                lastHeightDiff = heightDiff;
            }
        });
    }

    public static void attach(Activity activity, OnKeyboardVisibilityListener listener) {
        new KeyboardVisibilityWatcher(activity, listener).startListening();
    }

    public interface OnKeyboardVisibilityListener {
        /**
         * 当键盘被弹出或收起的时候回调
         *
         * @param keyboardHeight 键盘高度
         * @param isVisible      键盘可见状态
         */
        void onKeyboardVisibilityChanged(int keyboardHeight, boolean isVisible);
    }

    public void setListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }
}
