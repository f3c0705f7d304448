/*
 * Null-safe display text: nullToEmpty returns the text unchanged, while formatText and
 * toDisplayName also trim surrounding whitespace.
 */
package com.brivomex.imaster.baselib.utils;

/**
 * 显示用字符串处理
 */
public class StringUtils {

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * 列表中显示的文本：去掉首尾空白，null 显示为空
     */
    public static String formatText(String text) {
        return text == null ? "" : text.trim();
    }

    public static String toDisplayName(String name) {
        return formatText(name);
    }
}
