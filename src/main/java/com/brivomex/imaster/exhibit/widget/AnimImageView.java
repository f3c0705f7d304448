/*
 * Full-screen image view that zooms by gesture through a PhotoViewAttacher and animates between a
 * screen rectangle, such as a list thumbnail, and its own bounds. fromRect builds one 300 ms
 * AnimatorSet of scale and translation. The enter animation plays it from the rectangle to
 * identity, and the exit animation plays it back and can fade a background. Listeners are told
 * when each set ends, and the drawable is cleared on detach unless that is turned off.
 */
package com.brivomex.imaster.exhibit.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.photo.PhotoViewAttacher;

/**
 * 全屏看图的图片：支持缩放手势，进入时从列表中缩略图的位置放大，退出时缩回去
 */
public class AnimImageView extends ImageView {
    private static final long DURATION = 300;

    private PhotoViewAttacher mAttacher;
    /**
     * True by default; set it to false when the view may be detached and re-attached but must keep
     * its image.
     */
    private boolean mCleanOnDetachedFromWindow = true;

    public interface OnEnterAnimEndListener {
        void onEnterAnimEnd();
    }

    public interface OnExitAnimEndListener {
        void onExitAnimEnd();
    }

    public AnimImageView(Context context) {
        this(context, null);
    }

    public AnimImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        mAttacher = new PhotoViewAttacher(this);
    }

    public void setCleanOnDetachedFromWindow(boolean clean) {
        this.mCleanOnDetachedFromWindow = clean;
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mAttacher.setOnPhotoTapListener(listener);
    }

    public void setAllowParentInterceptOnEdge(boolean allow) {
        mAttacher.setAllowParentInterceptOnEdge(allow);
    }

    /** 从rect（屏幕坐标）的位置和大小放大到全屏 */
    public void playEnterAnima(Rect rect, final OnEnterAnimEndListener listener) {
        AnimatorSet set = fromRect(rect, true);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onEnterAnimEnd();
                }
            }
        });
        set.start();
    }

    /** 缩回到rect的位置，同时背景渐隐 */
    public void playExitAnima(Rect rect, ColorDrawable background, final OnExitAnimEndListener listener) {
        mAttacher.reset();
        AnimatorSet set = fromRect(rect, false);
        if (background != null) {
            // Added to the same set, so the fade shares the 300 ms duration and starts together
            // with the shrink.
            set.playTogether(ObjectAnimator.ofInt(background, "alpha", 255, 0));
        }
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onExitAnimEnd();
                }
            }
        });
        set.start();
    }

    private AnimatorSet fromRect(Rect rect, boolean enter) {
        AnimatorSet set = new AnimatorSet();
        set.setDuration(DURATION);
        // Without a rectangle, or before layout, the set has no animators and the view is neither
        // scaled nor moved.
        if (rect == null || getWidth() == 0 || getHeight() == 0) {
            return set;
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        // Scale is rect size over view size, and the offset moves the view's centre onto the
        // rect's centre, so with the default centre pivot the view covers the rect. E.g. a
        // 1080x1920 view at (0,0) and a 200x200 rect centred at (300,400) give scale 0.185 by
        // 0.104 and offset (-240,-560).
        float scaleX = rect.width() / (float) getWidth();
        float scaleY = rect.height() / (float) getHeight();
        float dx = rect.centerX() - (location[0] + getWidth() / 2f);
        float dy = rect.centerY() - (location[1] + getHeight() / 2f);
        // The enter animation runs from the rect values to scale 1 and offset 0; the exit
        // animation runs the other way.
        float[] sx = enter ? new float[]{scaleX, 1f} : new float[]{1f, scaleX};
        float[] sy = enter ? new float[]{scaleY, 1f} : new float[]{1f, scaleY};
        float[] tx = enter ? new float[]{dx, 0f} : new float[]{0f, dx};
        float[] ty = enter ? new float[]{dy, 0f} : new float[]{0f, dy};
        set.playTogether(ObjectAnimator.ofFloat(this, "scaleX", sx), ObjectAnimator.ofFloat(this, "scaleY", sy),
                ObjectAnimator.ofFloat(this, "translationX", tx), ObjectAnimator.ofFloat(this, "translationY", ty));
        return set;
    }

    /** 释放图片 */
    public void destroy() {
        setImageDrawable(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mCleanOnDetachedFromWindow) {
            destroy();
        }
    }
}
