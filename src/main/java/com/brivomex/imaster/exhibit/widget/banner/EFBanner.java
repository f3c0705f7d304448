/*
 * Extends the Banner library view so the indicator dot drawables can be swapped at run time and
 * the selected dot is enlarged. Both setters store the drawable in the base class field and redraw
 * the dots for the current page through showIndicator, whose override rescales every dot after the
 * base class has drawn them.
 */
package com.brivomex.imaster.exhibit.widget.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.youth.banner.Banner;

/**
 * 首页轮播：可替换指示点样式，选中的指示点默认带放大动画
 */
public class EFBanner extends Banner {
    private boolean mIndicatorAnimate = true;

    public EFBanner(Context context) {
        super(context);
    }

    public EFBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EFBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Takes effect at the next showIndicator call, which then sets every dot to scale 1.0 without
     * animation.
     */
    public void disableIndicatorAnimate() {
        mIndicatorAnimate = false;
    }

    public void setIndicatorSelectedDrawable(Drawable drawable) {
        indicatorSelectedDrawable = drawable;
        showIndicator(viewPager.getCurrentItem());
    }

    public void setIndicatorNormalDrawable(Drawable drawable) {
        indicatorNormalDrawable = drawable;
        showIndicator(viewPager.getCurrentItem());
    }

    @Override
    protected void showIndicator(int position) {
        super.showIndicator(position);
        for (int i = 0; i < indicator.getChildCount(); i++) {
            View dot = indicator.getChildAt(i);
            float scale = mIndicatorAnimate && i == position ? 1.3F : 1.0F;
            if (mIndicatorAnimate) {
                dot.animate().scaleX(scale).scaleY(scale).setDuration(200).start();
            } else {
                dot.setScaleX(scale);
                dot.setScaleY(scale);
            }
        }
    }
}
