/*
 * Container that animates heart icons. Each addFavor call adds a new image at the bottom center,
 * runs a rise, a sideways drift and a fade together, and removes the image when the animation
 * ends. Several hearts can be in flight at once, because every call creates its own view and
 * animator set.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.common.widget.wanttosee;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brivomex.imaster.jingdong.R;

import java.util.Random;

/**
 * "想看"飘心动画：每次 addFavor 加一颗心，向上飘出后移除
 */
public class TCWSLayout extends RelativeLayout {

    private final Random mRandom = new Random();

    public TCWSLayout(Context context) {
        super(context);
    }

    public TCWSLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TCWSLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addFavor() {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.icon_live_want_heart);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(heart, params);
        // Before the first layout the height is 0, so a fallback of 300 pixels sets how far the
        // heart rises.
        float height = getHeight() > 0 ? getHeight() : 300;
        ObjectAnimator up = ObjectAnimator.ofFloat(heart, "translationY", 0, -height);
        // The offset falls between -width/4 and +width/4; with a width of 400 and nextFloat 0.9,
        // it is 0.4 * 400 / 2 = 80 pixels to the right.
        ObjectAnimator side = ObjectAnimator.ofFloat(heart, "translationX", 0, (mRandom.nextFloat() - 0.5f) * getWidth() / 2);
        ObjectAnimator fade = ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(up, side, fade);
        // Lasts between 1500 and 1999 ms, so hearts added together drift apart.
        set.setDuration(1500 + mRandom.nextInt(500));
        set.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Removing each heart when its animation ends keeps finished hearts from piling up
                // as children.
                removeView(heart);
            }
        });
        set.start();
    }
}
