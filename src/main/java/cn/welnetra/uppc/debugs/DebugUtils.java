/*
 * Stateless helpers for the debug pages, except for the global isFormatNormal switch that
 * timeFormatFromSeconds reads on every call.
 */
package cn.welnetra.uppc.debugs;

import android.graphics.Color;

import java.util.Locale;

/**
 * 调试页面用的格式化与颜色工具
 */
public class DebugUtils {

    /** true：时长格式为 HH:mm:ss；false：为 "Xh Ym Zs" */
    public static boolean isFormatNormal = true;

    /**
     * Negative input becomes zero, and hours do not wrap at 24: 90061 s gives 25:01:01, or 25h 1m
     * 1s.
     */
    public static String timeFormatFromSeconds(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long h = seconds / 3600;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        if (isFormatNormal) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.getDefault(), "%dh %dm %ds", h, m, s);
    }

    /**
     * 颜色变暗
     *
     * @param color  原色
     * @param factor 亮度系数 0~1
     */
    public static int darkenColor(int color, float factor) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Scales the HSV value, keeps it within 0..1 and keeps alpha; value 0.8 with factor 0.5
        // becomes 0.4, and a factor above 1 brightens at most to full value.
        hsv[2] = Math.max(0f, Math.min(1f, hsv[2] * factor));
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
