/*
 * Fills a rounded rectangle in the theme color, which the constructor sets and setColor can
 * replace later. onBoundsChange rebuilds the cached rectangle from the new bounds' width and
 * height, shrunk by the inset on every side, and draw paints that cached rectangle. Nothing
 * visible is drawn until bounds have been set.
 */
package com.brivomex.imaster.baselib.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.brivomex.imaster.baselib.utils.ThemeUtils;

public class RoundRectFillDrawable extends Drawable {

    /**
     * Paint.
     */
    protected final Paint paint;

    /**
     * Bounds.
     */
    protected final RectF rect = new RectF();

    /**
     * Corner radius.
     */
    protected final float radius;

    /**
     * Inset.
     */
    protected final int inset;

    /**
     * Uses an inset of 0, so the shape spans the full width and height of the bounds.
     */
    public RoundRectFillDrawable(final int radius) {
        this(radius, 0);
    }

    /**
     * Constructor.
     *
     * @param radius Corner radius.
     * @param inset  Inset.
     */
    public RoundRectFillDrawable(final int radius, final int inset) {
        this.radius = radius;
        this.inset = inset;
        this.paint = new Paint();
        paint.setAntiAlias(true);
        setColor(ThemeUtils.getThemeColor());
    }

    /**
     * Set the drawable's color.
     */
    public void setColor(final int color) {
        paint.setColor(color);
    }

    @Override
    public void draw(final Canvas canvas) {
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    protected void onBoundsChange(final Rect bounds) {
        super.onBoundsChange(bounds);
        // The rectangle is placed from 0,0, not from the bounds' left and top. Example: bounds
        // 100x40 with inset 4 give (4,4)-(96,36).
        rect.set(inset, inset,  bounds.width() - inset, bounds.height() - inset);
    }

    @Override
    public void setAlpha(final int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(final ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the color, because the area outside the rounded corners
        // stays unpainted.
        return PixelFormat.TRANSLUCENT;
    }
}
