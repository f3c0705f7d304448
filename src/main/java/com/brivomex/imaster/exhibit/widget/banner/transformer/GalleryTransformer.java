/*
 * Shrinks ViewPager pages by their offset from the centre, so the centred page is full size and
 * pages to either side stop shrinking at a floor.
 */
package com.brivomex.imaster.exhibit.widget.banner.transformer;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

/**
 * viewpager缩放效果
 */

public class GalleryTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View view, float position) {

        // Clamped below at 0.9: position 0.05 gives 0.95, while 0.5 gives 0.9.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));

        if (position < -1) {
            view.setScaleX(scale);
            view.setScaleY(scale);
        } else if (position < 1) {
            view.setScaleY(scale);
            view.setScaleX(scale);
        } else {
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
