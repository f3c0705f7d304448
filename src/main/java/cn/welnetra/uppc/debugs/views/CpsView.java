/*
 * Line chart of CpsStatus counts plotted against seconds, drawn after CoordinateChartView's own
 * onDraw. The constructor reads colours, line width and legend text from XML attributes with
 * built-in defaults, then initVariables fixes the axis ranges and titles. onDraw draws a legend at
 * the top right. When a CpsStatus with at least one point has been set, it joins the points from
 * the origin into a polyline and draws a horizontal average line labelled with its value. The
 * setters store values without invalidating, so the caller must request a redraw afterwards.
 */
package cn.welnetra.uppc.debugs.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.welnetra.uppc.R;
import cn.welnetra.uppc.debugs.data.CpsStatus;

import java.util.List;

/**
 * 动态折线图，显示CPS
 */
public class CpsView extends CoordinateChartView {
    /**
     * Data source for onDraw; while it is null, only the legend is drawn.
     */
    private CpsStatus cpsStatus;
    private Paint mPaint = new Paint();
    private static final float LINE_WIDTH = 2;
    private static final int HINT_LINE_COLOR = Color.parseColor("#FF4081");// 平均值均线,文字颜色
    private static final int LINE_COLOR = Color.parseColor("#FFFACD");  // 轨迹颜色

    private int hintLineColor;      // 平均提示线颜色
    /**
     * May come from XML; if it is empty, onDraw fills it from a string resource on the first draw.
     */
    private String hintLineText;
    private final int trendLineColor;     // 趋势线颜色
    private final float trendLineWidth;

    public CpsView(Context context) {
        this(context, null);
    }

    public CpsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CpsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each attribute falls back to the class constants when absent; the default width is 2
        // dip, passed through getPixelForDip.
        TypedArray ta = context.obtainStyledAttributes(
                attrs, R.styleable.CpsView, defStyleAttr, 0);
        hintLineColor = ta.getColor(R.styleable.CpsView_hintLineColor, HINT_LINE_COLOR);
        hintLineText = ta.getString(R.styleable.CpsView_hintLineText);
        trendLineWidth = ta.getDimension(R.styleable.CpsView_trendLineWidth, getPixelForDip(LINE_WIDTH));
        trendLineColor = ta.getColor(R.styleable.CpsView_trendLineColor, LINE_COLOR);

        // The TypedArray must be recycled once every attribute has been read.
        ta.recycle();
        initVariables();
    }

    // 初始化所需变量
    @Override
    protected void initVariables() {
        // The X axis has 10 units at scale 10, so it spans values 0 to 100; the Y axis has 5 units
        // at scale 1.
        setMaxAxisUnitX(10)
                .setMaxAxisUnitY(5)
                .setAxisUnitScaleX(10.0F)
                .setAxisUnitScaleY(1.0F)
                .setAxisTypeX(2)
                .setAxisTypeY(0);

        Context context = getContext();
        if (context != null) {
            // Axis titles come from resources only when none were set, so values given earlier are
            // kept.
            if (TextUtils.isEmpty(getTextAxisX())) {
                setTextAxisX(context.getString(R.string.cps_view_axis_x_text));
            }
            if (TextUtils.isEmpty(getTextAxisY())) {
                setTextAxisY(context.getString(R.string.cps_view_axis_y_text));
            }
        }

        setGravity(33);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Context context = getContext();
        if (TextUtils.isEmpty(hintLineText) && context != null) {
            hintLineText = context.getString(R.string.cps_view_hint_line_text);
        }

        // 绘制提示线
        resetPaintWithAntiAlias(mPaint, true);
        mPaint.setTextSize(getTextSize());
        mPaint.setColor(getTextColor());
        mPaint.setTextAlign(Paint.Align.RIGHT);     // 字体对齐
        final Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Full line height, used as the baseline so the legend sits one text line below the top
        // edge.
        final float textHeight = fm.bottom - fm.top;

        // Right-aligned, so the legend text ends exactly at the end of the X axis.
        canvas.drawText(hintLineText, getAxisEndX(), textHeight, mPaint);

        mPaint.setColor(hintLineColor);
        mPaint.setStrokeWidth(trendLineWidth);
        float textWidth = mPaint.measureText(hintLineText);
        // Legend sample: a segment half an X unit long that ends where the right-aligned text
        // begins.
        canvas.drawLine(getAxisEndX() - textWidth - getAxisUnitX() / 2, textHeight,
                getAxisEndX() - textWidth, textHeight, mPaint);

        if (cpsStatus != null) {
            List<CpsStatus.CPS> listCps = cpsStatus.getCpsList();
            if (listCps != null) {
                // An empty list returns here, so neither the polyline nor the average line is
                // drawn; a null list skips both as well.
                if (listCps.size() <= 0) {
                    return;
                }

                // 绘制CPS折线
                float startX = getOriginX(), startY = getOriginY(), stopX, stopY;
                // Draws at most maxAxisUnitX * axisUnitScaleX + 1 = 101 points, and the first
                // segment starts at the origin.
                for (int i = 0; i <= getMaxAxisUnitX() * getAxisUnitScaleX() && i < listCps.size(); i++) {
                    CpsStatus.CPS cps = listCps.get(i);
                    int cpsX = cps.getSecond();
                    int cpsY = cps.getCount();

                    resetPaintWithAntiAlias(mPaint, true);
                    mPaint.setColor(trendLineColor);
                    mPaint.setStrokeWidth(trendLineWidth);

                    // 默认值为Origin
                    stopX = cpsX >= 0 ? getOriginX() + cpsX * (getAxisUnitX() / getAxisUnitScaleX())
                            : getOriginX();
                    // Values become pixels by dividing the unit size by the scale: second 25 lands
                    // 2.5 X units right of the origin, and count 3 lands 3 Y units up. Negative
                    // values stay on the origin.
                    stopY = cpsY >= 0 ? getOriginY() - cpsY * (getAxisUnitY() / getAxisUnitScaleY())
                            : getOriginY();

                    //画线
                    canvas.drawLine(startX, startY, stopX, stopY, mPaint);

                    //在线的折点和端点画圆点
                    if (stopY != getOriginY()) {
                        // Dots mark only points off the X axis, so a zero or negative count gets
                        // no dot.
                        canvas.drawCircle(stopX, stopY, trendLineWidth + 4, mPaint);
                    }

                    // 记录本次路径坐标，作为下次连接的起始点坐标
                    startX = stopX;
                    startY = stopY;
                }

                // 绘制平均值线
                resetPaintWithAntiAlias(mPaint, true);
                mPaint.setColor(hintLineColor);
                float yAverage = cpsStatus.getAverage();
                // The average is multiplied by the Y scale; with the scale of 1 set in
                // initVariables, an average of 2.5 sits 2.5 Y units up, and a non-positive average
                // lies on the X axis.
                float yAverageStopY = yAverage <= 0 ? getOriginY()
                        : getOriginY() - yAverage * getAxisUnitY() * getAxisUnitScaleY();
                canvas.drawLine(getAxisStartX1(), yAverageStopY, getAxisEndX(), yAverageStopY, mPaint);
                mPaint.setTextSize(getTextSize());
                mPaint.setTextAlign(Paint.Align.RIGHT);     // 字体对齐
                // The value label is right-aligned at the axis end on the average line and
                // formatted by the base class helper.
                canvas.drawText(getFormatNumberAxisUnit(cpsStatus.getAverage(),
                        1), getAxisEndX(), yAverageStopY, mPaint);
            }
        }
    }

    public CpsStatus getCpsStatus() {
        return cpsStatus;
    }

    public int getHintLineColor() {
        return hintLineColor;
    }

    public String getHintLineText() {
        return hintLineText;
    }

    public int getTrendLineColor() {
        return trendLineColor;
    }

    public float getTrendLineWidth() {
        return trendLineWidth;
    }

    /**
     * Setters return this for chaining and do not invalidate; call postInvalidate, or the
     * fragment's updateView, to show the change.
     */
    public CpsView setCpsStatus(CpsStatus cpsStatus) {
        this.cpsStatus = cpsStatus;
        return this;
    }

    public CpsView setHintLineColor(int hintLineColor) {
        this.hintLineColor = hintLineColor;
        return this;
    }

    public CpsView setHintLineText(String hintLineText) {
        this.hintLineText = hintLineText;
        return this;
    }
}
