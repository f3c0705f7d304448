/*
 * Null-safe string helpers: each safe-value method returns the text unchanged or an empty string
 * for null, and format and formatText also trim it.
 */
package com.brivomex.imaster.baselib.utils;

import android.text.TextUtils;

/**
 * 字符串判空与安全取值
 */
public class StringUtils2 {

    public static boolean isEmpty(CharSequence text) {
        // Also true for whitespace-only text such as "  ", since its trimmed length is 0.
        return TextUtils.isEmpty(text) || TextUtils.getTrimmedLength(text) == 0;
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String safeText(String text) {
        return nullToEmpty(text);
    }

    public static String safeString(String text) {
        return nullToEmpty(text);
    }

    public static String toSafeString(String text) {
        return nullToEmpty(text);
    }

    public static String nonNull(String text) {
        return nullToEmpty(text);
    }

    public static String toDisplayText(String text) {
        return nullToEmpty(text);
    }

    public static String format(String text) {
        return text == null ? "" : text.trim();
    }

    public static String formatText(String text) {
        return format(text);
    }
}
