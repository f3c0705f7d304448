/*
 * Adds picture-viewing gestures to an ImageView by becoming its touch listener and passing every
 * event to a scale detector and a gesture detector. The user's zoom and pan live in mSuppMatrix.
 * apply combines that with the fitted matrix saved in mDrawMatrix, and switches the view between
 * FIT_CENTER at scale 1 and MATRIX when zoomed. getScale reads mSuppMatrix, and the gestures keep
 * it between 1 and MAX_SCALE.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.view.widget.photo;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 给ImageView加上看图手势：单击（图片内/外）、双击放大还原、双指缩放、放大后拖动
 */
public class PhotoViewAttacher implements View.OnTouchListener {
    /**
     * Upper limit for pinch zoom; a double tap always zooms to 2.
     */
    private static final float MAX_SCALE = 3f;

    public interface OnPhotoTapListener {
        /** x、y为点击处在图片中的相对位置（0~1） */
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }

    private final ImageView mImageView;
    /**
     * User zoom and pan relative to the fitted image; identity means not zoomed.
     */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * The fitted image matrix, saved when switching to MATRIX and used as the base in apply.
     */
    private final Matrix mDrawMatrix = new Matrix();
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private OnPhotoTapListener mTapListener;
    /**
     * When true and nothing is zoomed, a single-finger touch may be taken over by the parent.
     */
    private boolean mAllowParentInterceptOnEdge = true;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        imageView.setOnTouchListener(this);
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Without a tap listener the tap is passed on as an ordinary click.
                if (mTapListener == null) {
                    return mImageView.performClick();
                }
                RectF rect = getDisplayRect();
                if (rect != null && rect.contains(e.getX(), e.getY())) {
                    // Reports the position relative to the shown image, e.g. x 300 in a rect
                    // spanning 100 to 500 gives 0.5.
                    mTapListener.onPhotoTap(mImageView, (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                } else {
                    mTapListener.onOutsidePhotoTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles the zoom: when zoomed it resets, otherwise it zooms 2x around the tap
                // point.
                if (getScale() > 1f) {
                    mSuppMatrix.reset();
                } else {
                    mSuppMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Drags move the image only when zoomed; at scale 1 the scroll is not consumed.
                if (getScale() <= 1f) {
                    return false;
                }
                mSuppMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamps the result to 1..MAX_SCALE by changing the factor. For example, scale 2.5
                // with factor 1.5 would give 3.75, so the factor becomes 3 / 2.5 = 1.2.
                float target = getScale() * factor;
                if (target < 1f) {
                    factor = 1f / getScale();
                } else if (target > MAX_SCALE) {
                    factor = MAX_SCALE / getScale();
                }
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.mTapListener = listener;
    }

    public void setAllowParentInterceptOnEdge(boolean allow) {
        this.mAllowParentInterceptOnEdge = allow;
    }

    public float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        // Zooming is always uniform, so the X scale alone is the zoom level.
        return values[Matrix.MSCALE_X];
    }

    /** 图片在View中的显示区域 */
    public RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        Matrix matrix = new Matrix(mImageView.getImageMatrix());
        // In MATRIX mode the image matrix already includes mSuppMatrix (apply put it there), so it
        // is not added twice.
        if (mImageView.getScaleType() != ImageView.ScaleType.MATRIX) {
            matrix.postConcat(mSuppMatrix);
        }
        matrix.mapRect(rect);
        return rect;
    }

    private void apply() {
        // At scale 1 or below, all user changes are dropped and the view goes back to its fitted
        // display.
        if (getScale() <= 1f) {
            mSuppMatrix.reset();
            mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return;
        }
        // mDrawMatrix is captured only on the switch to MATRIX, because after that the image
        // matrix includes the user zoom.
        if (mImageView.getScaleType() != ImageView.ScaleType.MATRIX) {
            mDrawMatrix.set(mImageView.getImageMatrix());
            mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        }
        Matrix matrix = new Matrix(mDrawMatrix);
        matrix.postConcat(mSuppMatrix);
        mImageView.setImageMatrix(matrix);
    }

    /** 清除缩放，回到原始显示 */
    public void reset() {
        mSuppMatrix.reset();
        apply();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getParent() != null) {
            // The parent is kept from intercepting while zoomed or while more than one finger is
            // down. When edge interception is turned off, the parent is blocked on every touch.
            boolean zoomed = getScale() > 1f || event.getPointerCount() > 1;
            v.getParent().requestDisallowInterceptTouchEvent(zoomed || !mAllowParentInterceptOnEdge);
        }
        boolean handled = mScaleDetector.onTouchEvent(event);
        handled |= mGestureDetector.onTouchEvent(event);
        // Claiming ACTION_DOWN makes the rest of the gesture arrive at this listener.
        return handled || event.getAction() == MotionEvent.ACTION_DOWN;
    }
}
