/*
 * Draws a coordinate system onto a custom View: axis lines, dashed grid lines, formatted unit
 * labels at each grid step, axis titles and an "O" at the origin. The origin's position comes from
 * a gravity flag combination; computeXY turns it, the view size, the padding and the measured text
 * size into the origin, axis end coordinates and label anchors, all kept in shared fields. onDraw
 * calls the subclass hook initVariables, then computeXY, then draws from those fields, so
 * subclasses can read the computed geometry through the getters. Setters return this for chaining
 * and store values for the next draw.
 */
package cn.welnetra.uppc.debugs.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Build;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import cn.welnetra.uppc.R;

/**
 * Describe：坐标图
 */
public abstract class CoordinateChartView extends View {
    // 常量
    public static final int NUMBER = 0x0000;// 数字
    /**
     * Format types are matched in getFormatNumberAxisUnit; any value not listed there prints the
     * raw float text.
     */
    public static final int DECIMAL = 0X0001;// 小数
    public static final int TIME = 0X0002;// 时间
    public static final int DATE = 0X0003;// 日期
    public static final int DISTANCE = 0X0004;// 距离
    public static final int WEIGHT = 0X0005;// 重量

    public static final int TEMP = 0X0006;// 温度
    public static final int ANGLE = 0X0007;// 角度
    public static final int FREQUENCY = 0X0008;// 频率

    // 坐标轴原点位置
    public final static int TOP = 0X0010;// 上
    /**
     * CENTER is TOP|BOTTOM|LEFT|RIGHT (0x10|0x20|0x01|0x02 = 0x33). LEFT/RIGHT use the low nibble
     * and TOP/BOTTOM the next, so a corner such as TOP|LEFT (0x11) is its own switch label in
     * computeXY.
     */
    public final static int CENTER = 0X0033;// 中心
    public final static int LEFT = 0X0001;// 左
    public final static int RIGHT = 0X0002;// 右
    public final static int BOTTOM = 0X0020;// 下

    // 同一坐标系下，X与Y轴类型：X与Y轴以恒定比率显示
    public final static int SAME_AXIS_NORMAL = 0X0000;// 正常
    /**
     * Negative values make isSameAxisType derive axisUnitX from axisUnitY; positive values derive
     * axisUnitY from axisUnitX; 0 leaves both. For example -2 sets axisUnitX = 2 * axisUnitY, and
     * 5 sets axisUnitY = 5 * axisUnitX.
     */
    public final static int SAME_AXIS_X_TO_Y_1 = -1;// X坐标轴为1个单位，Y轴为1个单位
    public final static int SAME_AXIS_X_TO_Y_2 = -2;// X坐标轴为1个单位，Y轴为2个单位
    public final static int SAME_AXIS_X_TO_Y_5 = -5;// X坐标轴为1个单位，Y轴为5个单位
    public final static int SAME_AXIS_Y_TO_X_1 = 0X00000001;// Y坐标轴为1个单位，X轴为1个单位
    public final static int SAME_AXIS_Y_TO_X_2 = 0X00000002;// Y坐标轴为1个单位，X轴为2个单位
    public final static int SAME_AXIS_Y_TO_X_5 = 0X00000005;// Y坐标轴为1个单位，X轴为5个单位

    // X轴与Y轴单位间隔
    public final static int MOD_TEN = 0X000A;// 10个单位
    public final static int MOD_FIVE = 0X0005;// 5个单位
    public final static int MOD_THREE = 0X0003;// 三个单位
    public final static int MOD_TWO = 0X0002;// 2个单位

    // X与Y轴的默认数据
    private static final float AXIS_DEFAULT_X = 0f;
    private static final float AXIS_DEFAULT_Y = 0f;
    /**
     * Used as the number of grid units per axis direction when the layout attribute is absent.
     */
    private static final int AXIS_DEFAULT_X_MAX = 5;
    private static final int AXIS_DEFAULT_Y_MAX = 5;

    // 坐标轴默认数据
    private static final int AXIS_WIDTH = 2;
    private static final float TEXT_SIZE = 12f;
    private static final float AXIS_SCALE_X = 1f;
    private static final float AXIS_SCALE_Y = 1f;

    // 绘制位置
    protected int textAlignmentDirectionX = 0;// X轴文字的对齐方向(居中、居左、居右)
    protected int textAlignmentDirectionY = 0;// Y轴文字的对齐方向(居左、居右)
    protected int locationGravity = 0;// X轴标题的垂直上下方向
    // y轴是否间隔绘制
    protected int isYHalf = 0;
    // x轴是否间隔绘制
    protected int isXHalf = 0;
    // 是否原点文字的对齐方向(居左、居右)
    protected int originXY = 0;
    // X、Y是否等价显示单位比率
    protected float sameAxisType = 0;
    /**
     * One Paint is shared by all drawing steps; each step calls resetPaintWithAntiAlias first so
     * no color, dash or alignment leaks into the next.
     */
    private Paint mPaint = new Paint();
    // 边缘距离
    private float padding = 16;
    // 原点坐标
    private float originX = 0;
    private float originY = 0;
    // 各坐标轴终点坐标
    private float axisEndX = 0;
    private float axisEndY = 0;
    // 各坐标轴非0点终点坐标
    private float axisStartX1 = 0;
    private float axisStartY1 = 0;
    // 轴单位值显示位置坐标
    private float axisUnitValueX = 0;
    private float axisUnitValueY = 0;
    /**
     * Drawable width and height after removing padding plus label space on both sides, set by
     * computeXY and divided into units when axisUnitX or axisUnitY is 0.
     */
    protected float useX;
    protected float useY;
    /**
     * textHeight holds the full line height (bottom - top) after computeXY, but onDraw overwrites
     * it with descent + ascent, a negative number, for centering labels on grid lines.
     */
    protected float textWidth;
    protected float textHeight;
    // 属性值
    private int axisColor;// 坐标轴颜色
    private float axisWidth;// 坐标轴宽度
    private int axisTypeX;// X轴坐标类型
    private int axisTypeY;// Y轴坐标类型
    private boolean axisPadding;// 是否四周留白
    private boolean axisUnitDottedLine;// 单位轴上是否有虚线
    /**
     * 0 means "fit to the view": the initAxisUnit methods fill it in, and once non-zero it is
     * reused on every later draw.
     */
    private float axisUnitX;// X轴单位长度
    private float axisUnitY;// Y轴单位长度
    private float axisUnitScaleX;// X轴代表的数据值比例
    private float axisUnitScaleY;// Y轴代表的数据值比例
    private int maxAxisUnitX;// X轴最大单位数
    private int maxAxisUnitY;// Y轴最大单位数
    private int textColor;// 坐标轴上字体颜色
    private float textSize;// 坐标轴上字体大小
    private String textAxisX;// X轴显示标题
    private String textAxisY;// Y轴显示标题
    private int gravity;// 原点定义


    public CoordinateChartView(Context context) {
        this(context, null);
    }

    public CoordinateChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the styled attributes once; sizes come back in pixels, and unset strings become "" so
     * drawText never gets null.
     */
    public CoordinateChartView(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,R.styleable.CoordinateChartView, defStyleAttr, 0);
        axisColor = mTypedArray.getColor(R.styleable.CoordinateChartView_axisColor, ContextCompat.getColor(context, R.color.colorPrimary));
        axisWidth = mTypedArray.getDimension(R.styleable.CoordinateChartView_axisWidth, getPixelForDip(AXIS_WIDTH));
        axisTypeX = mTypedArray.getInt(R.styleable.CoordinateChartView_axisTypeX, NUMBER);
        axisTypeY = mTypedArray.getInt(R.styleable.CoordinateChartView_axisTypeY, NUMBER);
        axisPadding = mTypedArray.getBoolean(R.styleable.CoordinateChartView_axisPadding, true);
        // padding starts at 16 and is converted from dip, e.g. 32 px at density 2; with
        // axisPadding false there is no margin.
        padding = axisPadding ? getPixelForDip(padding) : 0;
        axisUnitDottedLine = mTypedArray.getBoolean(R.styleable.CoordinateChartView_axisUnitDottedLine, true);
        // A default of 0 leaves the unit length to be computed from the view size in computeXY.
        axisUnitX = mTypedArray.getDimension(R.styleable.CoordinateChartView_axisUnitX, 0);
        axisUnitY = mTypedArray.getDimension(R.styleable.CoordinateChartView_axisUnitY, 0);
        maxAxisUnitX = mTypedArray.getInteger(R.styleable.CoordinateChartView_maxAxisUnitX, AXIS_DEFAULT_X_MAX);
        maxAxisUnitY = mTypedArray.getInteger(R.styleable.CoordinateChartView_maxAxisUnitY, AXIS_DEFAULT_Y_MAX);
        textColor = mTypedArray.getColor(R.styleable.CoordinateChartView_textColor, ContextCompat.getColor(context, R.color.colorGray));
        textSize = mTypedArray.getDimension(R.styleable.CoordinateChartView_textSize, getPixelForSp(TEXT_SIZE));
        textAxisX = mTypedArray.getString(R.styleable.CoordinateChartView_textAxisX);
        textAxisY = mTypedArray.getString(R.styleable.CoordinateChartView_textAxisY);
        textAxisX = TextUtils.isEmpty(textAxisX) ? "" : textAxisX;
        textAxisY = TextUtils.isEmpty(textAxisY) ? "" : textAxisY;
        gravity = mTypedArray.getInt(R.styleable.CoordinateChartView_coordinatesOriginGravity, CENTER);
        axisUnitScaleX = mTypedArray.getFloat(R.styleable.CoordinateChartView_axisUnitScaleX, AXIS_SCALE_X);
        axisUnitScaleY = mTypedArray.getFloat(R.styleable.CoordinateChartView_axisUnitScaleY, AXIS_SCALE_Y);

        // The TypedArray must be recycled after the last read; no attribute may be read past this
        // point.
        mTypedArray.recycle();
    }

    // 计算各轴长度
    private void computeXY() {
        // Font size must be set before measuring, since both textHeight and textWidth feed the
        // usable area below.
        resetPaintWithAntiAlias(mPaint, true);
        mPaint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // 获取单元格经线高度
        textHeight = fontMetrics.bottom - fontMetrics.top;
        // Label width is taken from the Y label for maxAxisUnitY; if isYHalf blanks that label,
        // textWidth is 0 and no label space is reserved.
        textWidth = mPaint.measureText(getFormatAxisUnitY(maxAxisUnitY));
        // 获取两边的有效滚动区域内宽度（即扣除两边图表文字内容后的宽度）
        useX = getWidth() - (padding + textWidth) * 2;
        useY = getHeight() - (padding + textHeight) * 2;
        // 设置各坐标轴终点坐标
        switch (gravity) {
            // Both axes extend in both directions, so MOD_TWO halves the space per side: useX 296
            // with 5 units gives 296 / 10 = 29.6 px per unit.
            case CENTER: {
                // 初始化各坐标轴单位值
                initAxisUnitX(MOD_TWO);
                initAxisUnitY(MOD_TWO);

                // getWidth() / 2 is integer division before the float assignment, so an odd width
                // loses half a pixel.
                originX = getWidth() / 2;
                originY = getHeight() / 2;

                // axisEnd* are the positive ends (right, up) and axisStart*1 the negative ends
                // (left, down); a side with no negative half gets the origin itself.
                axisEndX = originX + axisUnitX * maxAxisUnitX;
                axisEndY = originY - axisUnitY * maxAxisUnitY;

                axisStartX1 = originX - axisUnitX * maxAxisUnitX;
                axisStartY1 = originY + axisUnitY * maxAxisUnitY;

                // Anchors for the "O" and unit labels: X label column half a padding left of the Y
                // axis, Y label row one text line below the X axis.
                axisUnitValueX = originX - padding / 2;
                axisUnitValueY = originY + padding / 2 + textHeight;

                // 2 draws the origin "O" beside the Y axis, vertically centered on the X axis; 1
                // centers it below or above the origin on the X axis.
                originXY = 2;
            }
            break;
            // X extends only leftwards from the right edge, so type 1 gives the whole useX to one
            // side; Y still spans both directions.
            case RIGHT: {
                // 初始化各坐标轴单位值
                initAxisUnitX(1);
                initAxisUnitY(MOD_TWO);

                originX = getWidth() - (padding + textWidth);
                originY = getHeight() / 2;

                axisEndX = originX;
                axisEndY = originY - axisUnitY * maxAxisUnitY;

                axisStartX1 = originX - axisUnitX * maxAxisUnitX;
                axisStartY1 = originY + axisUnitY * maxAxisUnitY;

                axisUnitValueX = originX + padding / 2;
                axisUnitValueY = originY + padding / 2 + textHeight;

                originXY = 2;

                // Flips label alignment so Y labels and the Y title sit on the outer (right) side
                // of the axis.
                textAlignmentDirectionY = 1;
                textAlignmentDirectionX = 1;
            }
            break;
            // Mirror of RIGHT: X runs rightwards from the left margin reserved for labels.
            case LEFT: {
                // 初始化各坐标轴单位值
                initAxisUnitX(1);
                initAxisUnitY(MOD_TWO);

                originX = padding + textWidth;
                originY = getHeight() / 2;

                axisEndX = originX + axisUnitX * maxAxisUnitX;
                axisEndY = originY - axisUnitY * maxAxisUnitY;

                axisStartX1 = originX;
                axisStartY1 = originY + axisUnitY * maxAxisUnitY;

                axisUnitValueX = originX - padding / 2;
                axisUnitValueY = originY + padding / 2 + textHeight;

                originXY = 2;
            }
            break;
            // Y extends only upwards, so type 1 gives the full useY to the upper side.
            case BOTTOM: {
                // 初始化各坐标轴单位值
                initAxisUnitX(MOD_TWO);
                initAxisUnitY(1);

                originX = getWidth() / 2;
                originY = getHeight() - (padding + textHeight);

                axisEndX = originX + axisUnitX * maxAxisUnitX;
                axisEndY = originY - axisUnitY * maxAxisUnitY;

                axisStartX1 = originX - axisUnitX * maxAxisUnitX;
                axisStartY1 = originY;

                axisUnitValueX = originX - padding / 2;
                axisUnitValueY = originY + padding / 2 + textHeight;

                originXY = 1;

            }
            break;
            // Y extends only downwards from the top; locationGravity 1 moves the X title below the
            // axis.
            case TOP: {
                // 初始化各坐标轴单位值
                initAxisUnitX(MOD_TWO);
                initAxisUnitY(1);

                originX = getWidth() / 2;
                originY = padding + textHeight;

                axisEndX = originX + axisUnitX * maxAxisUnitX;
                axisEndY = originY;

                axisStartX1 = originX - axisUnitX * maxAxisUnitX;
                axisStartY1 = originY + axisUnitY * maxAxisUnitY;

                axisUnitValueX = originX - padding / 2;
                axisUnitValueY = originY - padding / 2;

                originXY = 1;
                locationGravity = 1;
            }
            break;
            // Corner gravities have a single quadrant, so initAxisUnitForXY divides the full useX
            // and useY without halving.
            case TOP | LEFT: {

                initAxisUnitForXY();

                originX = padding + textWidth;
                originY = padding + textHeight;

                axisEndX = originX + axisUnitX * maxAxisUnitX;
                axisEndY = originY;

                axisStartX1 = originX;
                axisStartY1 = originY + axisUnitY * maxAxisUnitY;

                axisUnitValueX = originX - padding / 2;
                axisUnitValueY = originY - padding / 2;

                locationGravity = 1;
            }
            break;
            // Both axis ends equal the origin here because the quadrant lies left of and below the
            // origin.
            case TOP | RIGHT: {

                initAxisUnitForXY();

                originX = getWidth() - padding - textWidth;
                originY = padding + textHeight;

                axisEndX = originX;
                axisEndY = originY;

                axisStartX1 = originX - axisUnitX * maxAxisUnitX;
                axisStartY1 = originY + axisUnitY * maxAxisUnitY;

                axisUnitValueX = originX + padding / 2;
                axisUnitValueY = originY - padding / 2;

                textAlignmentDirectionY = 1;
                textAlignmentDirectionX = 1;
                locationGravity = 1;
            }
            break;
            // Neither origin flag nor alignment is touched here, so the "O" is drawn at the
            // generic label anchor.
            case BOTTOM | LEFT: {

                initAxisUnitForXY();

                originX = padding + textWidth;
                originY = getHeight() - (padding + textHeight);

                axisEndX = originX + axisUnitX * maxAxisUnitX;
                axisEndY = originY - axisUnitY * maxAxisUnitY;

                axisStartX1 = originX;
                axisStartY1 = originY;

                axisUnitValueX = originX - padding / 2;
                axisUnitValueY = originY + padding / 2 + textHeight;
            }
            break;
            // Quadrant lies left of and above the origin; labels move to the right side of the Y
            // axis.
            case BOTTOM | RIGHT: {

                initAxisUnitForXY();

                originX = getWidth() - (padding + textWidth);
                originY = getHeight() - (padding + textHeight);

                axisEndX = originX;
                axisEndY = originY - axisUnitY * maxAxisUnitY;

                axisStartX1 = originX - axisUnitX * maxAxisUnitX;
                axisStartY1 = originY;

                axisUnitValueX = originX + padding / 2;
                axisUnitValueY = originY + padding / 2 + textHeight;

                textAlignmentDirectionY = 1;
                textAlignmentDirectionX = 1;
            }
            break;
        }
    }

    // 是否为X、Y等价显示单位比率
    private void isSameAxisType() {
        // sameAxisType holds an int ratio in a float; for example 2 with axisUnitX 30 gives
        // axisUnitY 60, which can push the grid past useY.
        if (sameAxisType > 0) {
            axisUnitY = axisUnitX * sameAxisType;
        } else if (sameAxisType < 0) {
            axisUnitX = axisUnitY * Math.abs(sameAxisType);
        }
    }

    public int getAxisColor() {
        return axisColor;
    }

    public float getAxisEndX() {
        return axisEndX;
    }

    public float getAxisEndY() {
        return axisEndY;
    }

    public float getAxisStartX1() {
        return axisStartX1;
    }

    public float getAxisStartY1() {
        return axisStartY1;
    }

    public int getAxisTypeX() {
        return axisTypeX;
    }

    public int getAxisTypeY() {
        return axisTypeY;
    }

    public float getAxisUnitScaleX() {
        return axisUnitScaleX;
    }

    public float getAxisUnitScaleY() {
        return axisUnitScaleY;
    }

    /**
     * X position used for Y unit labels and, with originXY 2, for the origin mark.
     */
    public float getAxisUnitValueX() {
        return axisUnitValueX;
    }

    public float getAxisUnitValueY() {
        return axisUnitValueY;
    }

    public float getAxisUnitX() {
        return axisUnitX;
    }

    public float getAxisUnitY() {
        return axisUnitY;
    }

    public float getAxisWidth() {
        return axisWidth;
    }

    // 获得X轴文字
    protected String getFormatAxisUnitX(float value) {
        // -1 labels only the units whose magnitude equals maxAxisUnitX / 2 in integer division:
        // with 5 units only ±2 get text. A value above 1 labels multiples: 2 labels 4, 2, -2, -4.
        // 0 and 1 label every unit. Blank slots return "".
        if (isXHalf == -1) {
            return Math.abs((int) value) == maxAxisUnitX / 2 ? getFormatNumberAxisUnit(
                    value * getAxisUnitScaleX(), axisTypeX) : "";
        } else if (isXHalf > 1) {
            return value % isXHalf == 0 ? getFormatNumberAxisUnit(value
                    * getAxisUnitScaleX(), axisTypeX) : "";
        } else {
            return getFormatNumberAxisUnit(value * getAxisUnitScaleX(),
                    axisTypeX);
        }
    }

    // 获得Y轴文字
    protected String getFormatAxisUnitY(float value) {
        // Same rules as the X variant, using isYHalf, maxAxisUnitY and the Y scale; computeXY also
        // calls it to size the label column.
        if (isYHalf == -1) {
            return Math.abs((int) value) == maxAxisUnitY / 2 ? getFormatNumberAxisUnit(
                    value * getAxisUnitScaleY(), axisTypeY) : "";
        } else if (isYHalf > 1) {
            return value % isYHalf == 0 ? getFormatNumberAxisUnit(value
                    * getAxisUnitScaleY(), axisTypeY) : "";
        } else {
            return getFormatNumberAxisUnit(value * getAxisUnitScaleY(),
                    axisTypeY);
        }
    }

    // 数字格式名称
    @SuppressLint("DefaultLocale")
    protected String getFormatNumberAxisUnit(float value, int formatType) {
        // The grid index is already multiplied by the axis scale; integer formats then truncate
        // toward zero, so 3 * 0.5 = 1.5 prints "1" for NUMBER but "1.5" for DECIMAL.
        String valueString;
        switch (formatType) {
            case NUMBER:
                valueString = String.format("%d", (int) value);
                break;
            case TIME:
                valueString = String.format("%d'", (int) value);
                break;
            case DATE:
                valueString = String.format("%d天", (int) value);
                break;
            case DISTANCE:
                valueString = String.format("%.1fm", value);
                break;
            case WEIGHT:
                valueString = String.format("%dg", (int) value);
                break;
            case TEMP:
                valueString = String.format("%d°C", (int) value);
                break;
            case ANGLE:
                valueString = String.format("%d°", (int) value);
                break;
            case FREQUENCY:
                valueString = String.format("%dHz", (int) value);
                break;
            case DECIMAL:
                valueString = String.format("%.1f", value);
                break;
            default:
                // Unknown types fall back to Float's own text, e.g. "2.0".
                valueString = value + "";
                break;
        }
        return valueString;
    }

    public int getGravity() {
        return gravity;
    }

    public int getMaxAxisUnitX() {
        return maxAxisUnitX;
    }

    public int getMaxAxisUnitY() {
        return maxAxisUnitY;
    }

    // 获取正确的像素分辨率
    protected float getPixelForDip(float dipValue) {
        // Converts dip to pixels with the display density, e.g. 16 dip at density 2 gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue,
                getResources().getDisplayMetrics());
    }

    // 获取正确的像素分辨率
    protected float getPixelForSp(float spValue) {
        // Uses a throwaway TextView so sp scaling follows the same text-size path as a real
        // TextView, including the user font scale.
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, spValue);
        return textView.getTextSize();
    }

    public float getOriginX() {
        return originX;
    }

    public float getOriginY() {
        return originY;
    }

    // 是否为X、Y等价显示单位比率
    public float getSameAxisType() {
        return sameAxisType;
    }

    public String getTextAxisX() {
        return textAxisX;
    }

    public String getTextAxisY() {
        return textAxisY;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    // 初始化实际可用单位
    protected void initAxisUnitForXY() {
        // Splits the whole usable length over the units, e.g. useY 200 with 5 units gives 40 px;
        // abs keeps the unit positive when the view is smaller than the margins.
        axisUnitX = axisUnitX == 0 ? Math.abs(useX / maxAxisUnitX) : axisUnitX;
        axisUnitY = axisUnitY == 0 ? Math.abs(useY / maxAxisUnitY) : axisUnitY;
        // Applied in either direction here, unlike the single-axis initializers, which each apply
        // only the ratio that derives the other axis.
        isSameAxisType();
    }


    // 初始化实际可用单位
    protected void initAxisUnitX(int type) {
        // type is 2 when the axis spans both sides of the origin and 1 when it runs one way; an
        // explicit non-zero axisUnitX is kept.
        axisUnitX = axisUnitX == 0 ? Math.abs(useX / (maxAxisUnitX * type))
                : axisUnitX;
        // 按X、Y等价比率调整Y轴单位
        if (sameAxisType > 0) {
            // Only a positive ratio is applied here, because that ratio derives Y from the X unit
            // just computed; initAxisUnitY must then leave the derived axisUnitY, which it does
            // since it is non-zero.
            isSameAxisType();
        }
    }

    // 初始化实际可用单位
    protected void initAxisUnitY(int type) {
        // Called after initAxisUnitX in computeXY, so a negative ratio can overwrite the X unit
        // computed just before.
        axisUnitY = axisUnitY == 0 ? Math.abs(useY / (maxAxisUnitY * type))
                : axisUnitY;
        // 按X、Y等价比率调整X轴单位
        if (sameAxisType < 0) {
            isSameAxisType();
        }
    }

    // 在子类中必须初始化绘制过程中重要变量
    protected abstract void initVariables();

    // 单位轴线是否为虚线
    public CoordinateChartView isAxisUnitDottedLine(boolean isAxisUnitDottedLine) {
        // Only the flag is stored; it is read on the next draw.
        axisUnitDottedLine = isAxisUnitDottedLine;
        return this;
    }

    // 是否四边留白
    public CoordinateChartView isPadding(boolean isPadding) {
        // Only stores the flag; padding was derived from it in the constructor and this method
        // does not recompute it.
        axisPadding = isPadding;
        return this;
    }

    /**
     * Draw order: subclass hook, geometry, axis lines, horizontal grid and Y labels, origin mark,
     * vertical grid and X labels. Each step depends on fields the previous steps set.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 初始化进行绘制的相关变量初始化
        initVariables();
        // 清屏
        canvas.drawColor(Color.TRANSPARENT);
        // Must follow initVariables so values a subclass sets there are used for this frame's
        // geometry.
        computeXY();

        // 绘制轴线
        resetPaintWithAntiAlias(mPaint, true);
        mPaint.setColor(axisColor);
        mPaint.setStrokeWidth(axisWidth);
        // Four segments from the origin; on one-sided gravities the start or end equals the origin
        // and that segment has zero length.
        canvas.drawLine(originX, originY, axisEndX, originY, mPaint);
        canvas.drawLine(originX, originY, originX, axisEndY, mPaint);
        canvas.drawLine(originX, originY, axisStartX1, originY, mPaint);
        canvas.drawLine(originX, originY, originX, axisStartY1, mPaint);
        // Y轴线
        for (int j = maxAxisUnitY; j > 0; j--) {
            // Loop runs from the outermost unit inward so the titles are drawn at j ==
            // maxAxisUnitY.
            resetPaintWithAntiAlias(mPaint, true);
            // 绘制方格横向网格线
            if (axisUnitDottedLine) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    // Switches the whole view to a software layer before the dash effect is set;
                    // it is called again on every iteration.
                    setLayerType(View.LAYER_TYPE_SOFTWARE, mPaint);
                }
                DashPathEffect dashPathEffect = new DashPathEffect(new float[]{
                        10, 5}, 0);
                mPaint.setPathEffect(dashPathEffect);
            }
            // 0 marks "no line on this side": only bottom gravities get a row above the X axis,
            // only top gravities a row below. Because of this, a row whose y is exactly 0 is also
            // skipped.
            float topY = (gravity == BOTTOM | gravity == (BOTTOM | LEFT) | gravity == (BOTTOM | RIGHT)) ? originY
                    - axisUnitY * j : 0;

            float bottomY = (gravity == TOP | gravity == (TOP | LEFT) | gravity == (TOP | RIGHT)) ? originY
                    + axisUnitY * j : 0;
            // Gravities with Y spanning both directions get rows on both sides, e.g. CENTER with
            // originY 200 and unit 30 at j = 2 gives rows at 140 and 260.
            if ((gravity == CENTER | gravity == LEFT | gravity == RIGHT)) {
                bottomY = originY + axisUnitY * j;
                topY = originY - axisUnitY * j;
            }
            if (topY != 0) {
                canvas.drawLine(axisStartX1, topY, axisEndX, topY, mPaint);
            }
            if (bottomY != 0) {
                canvas.drawLine(axisStartX1, bottomY, axisEndX, bottomY, mPaint);
            }

            resetPaintWithAntiAlias(mPaint, true);
            mPaint.setColor(axisColor);
            mPaint.setTextSize(textSize);
            if (textAlignmentDirectionY == 0) {
                mPaint.setTextAlign(Paint.Align.RIGHT);
            }
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            // 获取单元格高度
            textHeight = fontMetrics.descent + fontMetrics.ascent;
            if (topY != 0) {
                // Rows below the axis pass -j, so labels there read as negative values.
                canvas.drawText(getFormatAxisUnitY(j), axisUnitValueX, topY
                        - textHeight / 2, mPaint);
            }
            if (bottomY != 0) {
                canvas.drawText(getFormatAxisUnitY(-j), axisUnitValueX, bottomY
                        - textHeight / 2, mPaint);
            }
            // The Y title is drawn once, next to the outermost row, on the upper row when one
            // exists.
            if (j == maxAxisUnitY) {
                resetPaintWithAntiAlias(mPaint, true);
                mPaint.setTextSize(textSize);
                mPaint.setColor(textColor);
                // By default the title starts half a padding right of the Y axis; with alignment
                // flag 1 it ends half a padding left of it.
                float textAddX = originX + padding / 2;
                if (textAlignmentDirectionY == 1) {
                    textAddX = originX - padding / 2;
                    mPaint.setTextAlign(Paint.Align.RIGHT);
                }
                if (topY != 0) {
                    canvas.drawText(textAxisY, textAddX, topY, mPaint);
                } else if (bottomY != 0) {
                    canvas.drawText(textAxisY, textAddX, bottomY, mPaint);
                }
            }
        }
        resetPaintWithAntiAlias(mPaint, true);
        mPaint.setColor(axisColor);
        mPaint.setTextSize(textSize);
        if (textAlignmentDirectionY == 0) {
            mPaint.setTextAlign(Paint.Align.RIGHT);
        }

        // 绘制原点文字
        if (originXY == 1) {
            // X轴正中
            mPaint.setTextAlign(Paint.Align.CENTER);
            // Uses the textHeight left negative by the Y loop, so the Y-axis-centered case is
            // centered the same way as the unit labels.
            canvas.drawText("O", originX, axisUnitValueY, mPaint);
        } else if (originXY == 2) {
            // Y轴正中
            canvas.drawText("O", axisUnitValueX, originY - textHeight / 2,
                    mPaint);
        } else {
            canvas.drawText("O", axisUnitValueX, axisUnitValueY, mPaint);
        }

        // X轴线
        for (int i = maxAxisUnitX; i > 0; i--) {
            // Same scheme as the Y loop but with a shorter 5-on/3-off dash for the vertical grid
            // lines.
            resetPaintWithAntiAlias(mPaint, true);
            // 绘制方格纵向网格线
            if (axisUnitDottedLine) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    setLayerType(View.LAYER_TYPE_SOFTWARE, mPaint);
                }
                DashPathEffect dashPathEffect = new DashPathEffect(new float[]{
                        5, 3}, 0);
                mPaint.setPathEffect(dashPathEffect);
            }
            // Left-origin gravities only get columns to the right, right-origin gravities only to
            // the left; 0 again means no column.
            float rightX = (gravity == LEFT | gravity == (BOTTOM | LEFT) | gravity == (TOP | LEFT)) ? originX
                    + axisUnitX * i : 0;
            float leftX = (gravity == RIGHT | gravity == (BOTTOM | RIGHT) | gravity == (TOP | RIGHT)) ? originX
                    - axisUnitX * i : 0;
            if ((gravity == CENTER | gravity == BOTTOM | gravity == TOP)) {
                rightX = originX + axisUnitX * i;
                leftX = originX - axisUnitX * i;
            }
            // Columns run from axisStart*1 to axisEndY, so they cover the whole Y span, including
            // the negative part when Y spans both directions.
            if (rightX != 0) {
                canvas.drawLine(rightX, axisStartY1, rightX, axisEndY, mPaint);
            }
            if (leftX != 0) {
                canvas.drawLine(leftX, axisStartY1, leftX, axisEndY, mPaint);
            }
            // 绘制坐标轴上单位值

            // 绘制各单位文字
            resetPaintWithAntiAlias(mPaint, true);
            mPaint.setColor(axisColor);
            mPaint.setTextSize(textSize);
            // X labels are centered under their column at axisUnitValueY; the left side passes -i
            // for negative values.
            mPaint.setTextAlign(Paint.Align.CENTER);
            if (rightX != 0) {
                canvas.drawText(getFormatAxisUnitX(i), rightX, axisUnitValueY,
                        mPaint);
            }
            if (leftX != 0) {
                canvas.drawText(getFormatAxisUnitX(-i), leftX, axisUnitValueY,
                        mPaint);
            }
            // The X title goes at the outermost column, above the axis by one line height minus
            // half a padding, or below it when locationGravity is 1.
            if (i == maxAxisUnitX) {
                // 绘制X轴标题
                resetPaintWithAntiAlias(mPaint, true);
                mPaint.setTextSize(textSize);
                mPaint.setColor(textColor);
                Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
                // 获取单元格高度
                float textLineHeight = fontMetrics.bottom - fontMetrics.top;
                // Uses a fresh line height because the textHeight field holds the negative
                // centering value by now.
                float tempY = originY - textLineHeight + padding / 2;
                if (locationGravity == 1) {
                    tempY = originY + textLineHeight + padding / 2;
                }
                if (textAlignmentDirectionX == 0) {
                    mPaint.setTextAlign(Paint.Align.RIGHT);
                }
                if (rightX != 0) {
                    canvas.drawText(textAxisX, rightX, tempY, mPaint);
                } else if (leftX != 0) {
                    canvas.drawText(textAxisX, leftX, tempY, mPaint);
                }
            }
        }
    }

    /**
     * reset() also clears alignment, path effect and stroke width, so callers set those again
     * after each reset.
     */
    protected void resetPaintWithAntiAlias(Paint paint, boolean isAntiAlias) {
        paint.reset();
        paint.setAntiAlias(isAntiAlias);
    }

    // 设置坐标轴颜色
    public CoordinateChartView setAxisColor(int axisColor) {
        // None of these setters calls invalidate(); the new value shows on the next draw the
        // caller triggers.
        this.axisColor = axisColor;
        return this;
    }

    // X轴坐标类型
    public CoordinateChartView setAxisTypeX(int axisTypeX) {
        this.axisTypeX = axisTypeX;
        return this;
    }

    // Y轴坐标类型
    public CoordinateChartView setAxisTypeY(int axisTypeY) {
        this.axisTypeY = axisTypeY;
        return this;
    }

    public CoordinateChartView setAxisUnitScaleX(float axisUnitScaleX) {
        // A non-positive scale is replaced by 1, so labels never flip sign or collapse to 0;
        // values from the layout are not checked this way.
        this.axisUnitScaleX = axisUnitScaleX <= 0 ? 1 : axisUnitScaleX;
        return this;
    }

    public CoordinateChartView setAxisUnitScaleY(float axisUnitScaleY) {
        this.axisUnitScaleY = axisUnitScaleY <= 0 ? 1 : axisUnitScaleY;
        return this;
    }

    // 设置坐标轴上单位值
    public CoordinateChartView setAxisUnitX(float axisUnitX) {
        // 0 is rejected because it is the "compute from view size" marker; the value is taken in
        // dip, made positive and converted to pixels.
        if (axisUnitX == 0) {
            throw new IllegalArgumentException(
                    "axisUnitX value can not is 0");
        }
        this.axisUnitX = getPixelForDip(Math.abs(axisUnitX));
        return this;
    }

    public CoordinateChartView setAxisUnitY(float axisUnitY) {
        if (axisUnitY == 0) {
            throw new IllegalArgumentException(
                    "axisUnitY value can not is 0");
        }
        this.axisUnitY = getPixelForDip(Math.abs(axisUnitY));
        return this;
    }

    // 坐标轴宽度
    public CoordinateChartView setAxisWidth(float axisWidth) {
        this.axisWidth = axisWidth;
        return this;
    }

    public CoordinateChartView setGravity(int gravity) {
        // Must be one of the switch labels in computeXY; any other value leaves every coordinate
        // from the previous calculation unchanged.
        this.gravity = gravity;
        return this;
    }

    public CoordinateChartView setIsXHalf(int isXHalf) {
        // -1 labels only the middle unit, values above 1 label every n-th unit, and anything else
        // labels all units.
        this.isXHalf = isXHalf;
        return this;
    }

    public CoordinateChartView setIsYHalf(int isYHalf) {
        this.isYHalf = isYHalf;
        return this;
    }

    // 设置X轴上最大单位数
    public CoordinateChartView setMaxAxisUnitX(int maxAxisUnitX) {
        // Must be positive because it is a divisor in the unit calculation and the bound of the
        // grid loops.
        if (maxAxisUnitX <= 0) {
            throw new IllegalArgumentException(
                    "maxAxisUnitX can not is 0 or less than 0");
        }
        this.maxAxisUnitX = maxAxisUnitX;
        return this;
    }

    public CoordinateChartView setMaxAxisUnitY(int maxAxisUnitY) {
        if (maxAxisUnitY <= 0) {
            throw new IllegalArgumentException(
                    "maxAxisUnitY can not is 0 or less than 0");
        }
        this.maxAxisUnitY = maxAxisUnitY;
        return this;
    }

    // 设置边界
    public CoordinateChartView setPadding(float padding) {
        // Stored as pixels directly, with no dip conversion, unlike the constructor's default.
        this.padding = padding;
        return this;
    }

    public CoordinateChartView setSameAxis(int sameAxisType) {
        // Sign selects which axis is derived; see isSameAxisType.
        this.sameAxisType = sameAxisType;
        return this;
    }

    public CoordinateChartView setTextAxisX(String textAxisX) {
        // null is rejected here, matching the constructor, which turns a missing title into "".
        if (textAxisX == null) {
            throw new IllegalArgumentException(
                    "textAxisX can not is null");
        }
        this.textAxisX = textAxisX;
        return this;
    }

    public CoordinateChartView setTextAxisY(String textAxisY) {
        if (textAxisY == null) {
            throw new IllegalArgumentException("textAxisY is null");
        }
        this.textAxisY = textAxisY;
        return this;
    }

    // 坐标轴上字体颜色
    public CoordinateChartView setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    // 坐标轴上字体大小
    public CoordinateChartView setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }
}
