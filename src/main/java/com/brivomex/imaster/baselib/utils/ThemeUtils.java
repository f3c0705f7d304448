/*
 * Stores the theme color and optional start/end gradient pairs for navigation, header and button
 * in static fields, and builds left-to-right GradientDrawables from them. Each pair is set from
 * color strings through parse; a pair left null falls back to the theme color at both ends through
 * colors. getThemeStyle measures the navigation start color to choose status bar icons, and the
 * label background uses the theme color.
 */
package com.brivomex.imaster.baselib.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

/**
 * 主题：主题色（展会配置下发）与导航栏 / 头部 / 按钮的渐变色，以及由它们生成的背景
 */
public class ThemeUtils {

    /** 主题（导航栏）为浅色，状态栏用深色图标 */
    public static final int STYLE_LIGHT = 0;
    /** 主题（导航栏）为深色，状态栏用浅色图标 */
    public static final int STYLE_DARK = 1;

    private static final int DEFAULT_THEME_COLOR = 0xFF61399C;
    private static final float DEFAULT_RADIUS_DP = 4f;

    /**
     * Holds the default until setThemeColor runs; fallback gradients read the current value each
     * time they are built.
     */
    private static int sThemeColor = DEFAULT_THEME_COLOR;
    /** 渐变色 {start, end}，为 null 时使用主题色 */
    private static int[] sNavigationColors;
    private static int[] sHeaderColors;
    private static int[] sButtonColors;

    public static void setThemeColor(int color) {
        sThemeColor = color;
    }

    public static int getThemeColor() {
        return sThemeColor;
    }

    public static int getSelectedColor() {
        return sThemeColor;
    }

    /**
     * 主题色的 6 位十六进制串（不带 #，与服务端配置的格式一致），用于 H5 页面的 bgcolor 参数
     */
    public static String getThemeColorHex() {
        // The alpha byte is masked off and %06x pads with zeros, so 0xFF00A0FF gives "00a0ff" in
        // lowercase.
        return String.format("%06x", sThemeColor & 0xFFFFFF);
    }

    public static String getThemeColorString() {
        return getThemeColorHex();
    }

    public static String getBgColor() {
        return getThemeColorHex();
    }

    public static String getBackgroundColor() {
        return getThemeColorHex();
    }

    public static int getThemeStyle() {
        int color = colors(sNavigationColors)[0];
        // Brightness is a weighted sum of red, green and blue scaled to 0..1: white gives 1.0 and
        // STYLE_LIGHT, pure red gives 0.299 and STYLE_DARK, since anything under 0.6 is dark.
        // Without a navigation pair the theme color is measured.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance < 0.6 ? STYLE_DARK : STYLE_LIGHT;
    }

    // ---- 渐变色配置 ----

    public static void setNavigationColor(String start, String end) {
        // If both strings are invalid or empty the pair becomes null, returning the navigation
        // background to the theme color.
        sNavigationColors = parse(start, end);
    }

    public static void setNavigationColors(String start, String end) {
        setNavigationColor(start, end);
    }

    public static void setHeaderColor(String start, String end) {
        sHeaderColors = parse(start, end);
    }

    public static void setHeaderColors(String start, String end) {
        setHeaderColor(start, end);
    }

    public static void setButtonColor(String start, String end) {
        sButtonColors = parse(start, end);
    }

    public static void setButtonColors(String start, String end) {
        setButtonColor(start, end);
    }

    // ---- 导航栏 / 头部 ----

    public static Drawable getNavigationBackground() {
        return gradient(sNavigationColors, 0);
    }

    public static Drawable getToolbarBackground() {
        return getNavigationBackground();
    }

    public static Drawable getThemeBackground() {
        return gradient(sHeaderColors, 0);
    }

    public static Drawable getThemeDrawable() {
        return getThemeBackground();
    }

    // ---- 按钮：默认圆角 ----

    public static Drawable getThemeButtonBackground(Context context) {
        // The default 4dp radius is converted to pixels with the context's density on each call.
        return gradient(sButtonColors, DensityUtils.dp2px(context, DEFAULT_RADIUS_DP));
    }

    public static Drawable getButtonBackground(Context context) {
        return getThemeButtonBackground(context);
    }

    public static Drawable getThemeBackground(Context context) {
        return getThemeButtonBackground(context);
    }

    public static Drawable getThemeDrawable(Context context) {
        return getThemeButtonBackground(context);
    }

    public static Drawable createThemeBackground(Context context) {
        return getThemeButtonBackground(context);
    }

    public static Drawable getBackgroundDrawable(Context context) {
        return getThemeButtonBackground(context);
    }

    // ---- 按钮：指定圆角 ----

    public static Drawable getRoundBackground(Context context, int radius) {
        // Here radius is taken as pixels directly, unlike the dp default above, and context is not
        // used.
        return gradient(sButtonColors, radius);
    }

    public static Drawable getRoundButtonBackground(Context context, int radius) {
        return getRoundBackground(context, radius);
    }

    public static Drawable getThemeRoundDrawable(Context context, int radius) {
        return getRoundBackground(context, radius);
    }

    public static Drawable createRoundBackground(Context context, int radius) {
        return getRoundBackground(context, radius);
    }

    // ---- 指定颜色（如不可用状态）----

    public static Drawable getColorBackground(Context context, int color) {
        // Both ends are the same color, giving a solid rounded background.
        return gradient(new int[]{color, color}, DensityUtils.dp2px(context, DEFAULT_RADIUS_DP));
    }

    public static Drawable getButtonBackground(Context context, int color) {
        return getColorBackground(context, color);
    }

    public static Drawable getColorDrawable(Context context, int color) {
        return getColorBackground(context, color);
    }

    /**
     * 标签背景：主题色描边、透明填充
     */
    public static Drawable createLabelBackground(int radius, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(Color.TRANSPARENT);
        // Stroke width is at least 1 pixel, so 0 or a negative value still draws an outline.
        drawable.setStroke(Math.max(1, strokeWidth), sThemeColor);
        return drawable;
    }

    private static int[] colors(int[] configured) {
        // Builds a fresh two-element array from the current theme color when no pair is
        // configured.
        return configured != null ? configured : new int[]{sThemeColor, sThemeColor};
    }

    private static Drawable gradient(int[] configured, int radius) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors(configured));
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * 解析配置的颜色（#RRGGBB、0xRRGGBB 或 RRGGBB），缺一个时两端同色，都无效时返回 null
     */
    private static int[] parse(String start, String end) {
        Integer s = parseColor(start);
        Integer e = parseColor(end);
        if (s == null && e == null) {
            return null;
        }
        // One valid end is copied to the other: parse("#FF0000", null) gives a solid pair of that
        // color.
        return new int[]{s != null ? s : e, e != null ? e : s};
    }

    private static Integer parseColor(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        String value = text.trim();
        // A 0x prefix becomes # and a bare value gets #, so 0x00FF00 and 00FF00 both parse as
        // #00FF00; since # is always present, color names fail and come back null through the
        // caught exception.
        if (value.startsWith("0x") || value.startsWith("0X")) {
            value = "#" + value.substring(2);
        } else if (!value.startsWith("#")) {
            value = "#" + value;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }
}
