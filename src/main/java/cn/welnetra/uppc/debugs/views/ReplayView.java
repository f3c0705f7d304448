/*
 * Draws a replay chart on top of CoordinateChartView in one of two modes, chosen by type, which
 * comes from the replayType attribute and defaults to TYPE_POSITION. Position mode marks the axis
 * origin. Once a ReplayStatus is set, it also draws the tag's current point as an outer circle
 * with a brighter core, and each frame rebuilds the tag's Path and Region to match that circle.
 * Precision mode plots each location distance as a colored dot relative to the origin.
 * initVariables applies the axis settings for the current mode, and tagPosition feeds in new
 * coordinates and asks for a redraw.
 */
package cn.welnetra.uppc.debugs.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;

import cn.welnetra.uppc.R;
import cn.welnetra.uppc.debugs.DebugUtils;
import cn.welnetra.uppc.debugs.data.ReplayStatus;

import java.util.List;

/**
 * 复盘视图
 */
public class ReplayView extends CoordinateChartView {

    /**
     * Dot colors for precision mode, picked by a distance's index: red first, then tan, then
     * navajo white, with alpha falling inside each group so later entries look fainter.
     * onDrawPrecision reads COLORS[j] directly, so the distance list must hold at most these ten
     * entries or drawing throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] COLORS = new int[]{
        Color.parseColor("#FFFF3030"),      // firebrick1
        Color.parseColor("#DDFF3030"),
        Color.parseColor("#AAFF3030"),
        Color.parseColor("#88FF3030"),
        Color.parseColor("#DDFFA54F"),      // tan1
        Color.parseColor("#BBFFA54F"),
        Color.parseColor("#99FFA54F"),
        Color.parseColor("#66FFA54F"),
        Color.parseColor("#99FFDEAD"),      // navajowhite1
        Color.parseColor("#66FFDEAD")
    };

    /**
     * 标签位置颜色默认
     */
    private static final int TAG_POSITION_COLOR = Color.parseColor("#FF4081");
    /**
     * 精度圆颜色默认
     */
    private static final int PRECISION_CIRCLE_COLOR = Color.parseColor("#FFFACD");

    /**
     * One Paint is shared by every drawing step, so each step resets it or sets its own color and
     * style before use.
     */
    private Paint mPaint = new Paint();

    /** 标签当前位置颜色 */
    private int positionColor;
    /** 精度圆颜色 */
    private int precisionColor;

    /**
     * Drawing modes stored in type; onDraw and initVariables switch on it, and any other value
     * draws only the base chart.
     */
    public static final int TYPE_POSITION = 1;
    public static final int TYPE_PRECISION = 2;
    private int type;

    /**
     * Stays null until setReplayStatus is called. Both draw paths skip their overlay while it is
     * null, but tagPosition dereferences it, so set it before feeding in positions.
     */
    private ReplayStatus replayStatus;
    private TagPositionChangedListener mListener;

    public ReplayView(Context context) {
        this(context, null);
    }

    public ReplayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReplayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Colors and mode fall back to the defaults above when the attributes are unset; the
        // TypedArray is recycled right after reading because it is a pooled resource.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ReplayView, defStyle, 0);
        positionColor = array.getColor(R.styleable.ReplayView_tagPositionColor, TAG_POSITION_COLOR);
        precisionColor = array.getColor(R.styleable.ReplayView_precisionCircleColor, PRECISION_CIRCLE_COLOR);
        type = array.getInt(R.styleable.ReplayView_replayType, TYPE_POSITION);
        array.recycle();

        // Axis settings shared by both modes; the mode-specific ones are applied in initVariables.
        setAxisTypeX(1).setAxisTypeY(1).setIsXHalf(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The base chart is drawn first so the overlay paints over it.
        super.onDraw(canvas);

        switch (type) {
            case TYPE_POSITION:
                onDrawPosition(canvas);
                break;
            case TYPE_PRECISION:
                onDrawPrecision(canvas);
                break;
        }
    }

    @Override
    protected void initVariables() {
        // Position mode uses a 10 by 5 unit frame. Precision mode uses 15 by 5 with unit scales of
        // 1 and calls setSameAxis(-1); drawDistance scales both offsets by the Y unit when
        // sameAxisType is negative.
        switch (type) {
            case TYPE_POSITION:
                setMaxAxisUnitX(10).setMaxAxisUnitY(5).setGravity(Gravity.LEFT | Gravity.TOP).setPadding(1);
                break;
            case TYPE_PRECISION:
                setPadding(1).setIsYHalf(5).setIsXHalf(5).setAxisUnitScaleX(1).setAxisUnitScaleY(1)
                    .setMaxAxisUnitX(15).setMaxAxisUnitY(5).setGravity(Gravity.LEFT | Gravity.TOP)
                    .setAxisTypeX(1).setAxisTypeY(1).setSameAxis(-1);
                break;
        }
    }

    private void onDrawPosition(Canvas canvas) {
        resetPaintWithAntiAlias(mPaint, true);
        float paintRadius = getAxisWidth();

        // Origin marker: a black circle two pixels larger is drawn first and the gray one over it,
        // leaving a 2-pixel black outline.
        mPaint.setColor(Color.BLACK);
        canvas.drawCircle(getOriginX(), getOriginY(), paintRadius + 2, mPaint);
        mPaint.setColor(Color.GRAY);
        canvas.drawCircle(getOriginX(), getOriginY(), paintRadius, mPaint);

        if (replayStatus != null) {
            ReplayStatus.TagPosition tagPosition = replayStatus.getTagPosition();
            float now_x = tagPosition.getX();
            // Data to pixels: the offset is multiplied by pixels per unit and divided by the unit
            // scale, and y is subtracted because screen y grows downward. With 40 px per unit, a
            // scale of 1 and x = 2, the dot sits 80 px right of the origin.
            now_x = getOriginX() + now_x * (getAxisUnitX() / getAxisUnitScaleX());
            float now_y = tagPosition.getY();
            now_y = getOriginY() - now_y * (getAxisUnitY() / getAxisUnitScaleY());
            // The outer circle's radius is four axis widths; the core dot below uses half of that.
            paintRadius = getAxisWidth() * 4;

            // update path
            Path path = tagPosition.getPath();
            // The path is reset first so it holds only this frame's circle instead of adding one
            // per redraw.
            path.reset();
            path.addCircle(now_x, now_y, paintRadius, Path.Direction.CW);
            // The Region becomes the circle's bounding box, truncated to whole pixels, so it
            // follows the spot where the tag was last drawn.
            tagPosition.getRegion().set(
                (int) (now_x - paintRadius),
                (int) (now_y - paintRadius),
                (int) (now_x + paintRadius),
                (int) (now_y + paintRadius)
            );

            // The outer circle uses a color that DebugUtils.darkenColor derives from positionColor
            // with a factor of 0.8.
            mPaint.setColor(DebugUtils.darkenColor(positionColor, 0.8f));
            canvas.drawPath(tagPosition.getPath(), mPaint);

            // Alpha is forced back to opaque and the paint reset before the core dot, so nothing
            // from the outer circle's paint carries over.
            mPaint.setAlpha(255);
            resetPaintWithAntiAlias(mPaint, true);
            mPaint.setColor(positionColor);
            canvas.drawCircle(now_x, now_y, paintRadius / 2, mPaint);
        }
    }

    private void onDrawPrecision(Canvas canvas) {
        if (replayStatus != null) {
            List<ReplayStatus.LocationDistance> ds = replayStatus.getLocationDistanceList();
            // Walks from the last entry to the first, so index 0, which has the strongest color,
            // is painted last and stays on top.
            for (int j = ds.size() - 1; j >= 0; --j) {
                ReplayStatus.LocationDistance distance = ds.get(j);
                float distanceX = distance.getDistanceX();
                float distanceY = distance.getDistanceY();

                resetPaintWithAntiAlias(mPaint, true);
                drawDistance(canvas, distanceX, distanceY, COLORS[j], getAxisWidth() + 8);

                // Only the first entry also gets a 3-pixel round-capped outline ring eight pixels
                // larger than its dot. It comes last in the loop, so the stroke style never
                // reaches another dot.
                if (j == 0) {
                    mPaint.setStrokeCap(Paint.Cap.ROUND);
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(3);
                    drawDistance(canvas, distanceX, distanceY, COLORS[j], getAxisWidth()+16);
                }
            }
        }
    }

    private void drawDistance(Canvas canvas, float distanceX, float distanceY, int color, float radius) {
        // A positive sameAxisType scales both offsets by the X axis unit and a negative one by the
        // Y axis unit, so both directions share one pixel scale; at zero the offsets are used as
        // raw pixels.
        if (sameAxisType > 0) {
            distanceX *= (getAxisUnitX() / getAxisUnitScaleX());
            distanceY *= (getAxisUnitX() / getAxisUnitScaleX());
        } else if (sameAxisType < 0) {
            distanceX *= (getAxisUnitY() / getAxisUnitScaleY());
            distanceY *= (getAxisUnitY() / getAxisUnitScaleY());
        }
        mPaint.setColor(color);
        canvas.drawCircle(getOriginX() + distanceX, getOriginY() - distanceY, radius, mPaint);
    }

    /**
     * Formats a value as a plus-minus range with one decimal, so 0.46 becomes "±0.5cm". Formatting
     * follows the default locale, so some locales print a decimal comma.
     */
    @SuppressLint("DefaultLocale")
    protected String getFormatNumberRange(float number) {
        return String.format("\u00B1%.1fcm", number);
    }

    /**
     * Acts only in position mode and otherwise silently does nothing. postInvalidate lets it be
     * called off the UI thread, and it returns this for chaining.
     */
    public ReplayView tagPosition(float x, float y) {
        if (type == TYPE_POSITION) {
            replayStatus.tagPosition(x, y);
            postInvalidate();
        }
        return this;
    }

    /**
     * Does not redraw; the new status shows on the next draw.
     */
    public void setReplayStatus(ReplayStatus replayStatus) {
        this.replayStatus = replayStatus;
    }

    public void setTagPositionChangedListener(TagPositionChangedListener listener) {
        mListener = listener;
    }

    public interface TagPositionChangedListener {
        void onChanged(ReplayStatus.TagPosition tagPosition);
    }

    public int getViewType() {
        return type;
    }

    /**
     * Only stores the mode; it neither invalidates nor calls initVariables here.
     */
    public void setViewType(int type) {
        this.type = type;
    }

    public int getPrecisionColor() {
        return precisionColor;
    }

    public void setPrecisionColor(int precisionColor) {
        this.precisionColor = precisionColor;
    }

    public int getPositionColor() {
        return positionColor;
    }

    public void setPositionColor(int positionColor) {
        this.positionColor = positionColor;
    }

    /**
     * Works as an assertion: it returns true in position mode, throws RuntimeException for any
     * other mode, and never returns false.
     */
    public boolean isPosition() {
        if (type == TYPE_POSITION) {
            return true;
        } else {
            throw new RuntimeException("type is not TYPE_POSITION:" + TYPE_POSITION);
        }
    }
}
