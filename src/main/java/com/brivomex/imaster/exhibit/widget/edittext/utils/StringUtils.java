/*
 * Builds SpannableStrings for labels: a value spliced into a template and tinted with the theme
 * color, a usage count tinted up to its bracket, and a money string whose leading symbol is
 * shrunk. setText and setNum only pass their input through getCharSequence.
 */
package com.brivomex.imaster.exhibit.widget.edittext.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.brivomex.imaster.baselib.utils.ThemeUtils;

/**
 * 文本工具：判空；把提示文字里的关键字/数量用主题色显示
 */
public class StringUtils {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * 把 value 填进 format 的 %s（或 %d）处，没有占位符时接在末尾；value 用主题色显示
     */
    public static SpannableString getCharSequence(Context context, String format, String value) {
        String text = format == null ? "" : format;
        String part = value == null ? "" : value;
        // Only the first %s, or failing that the first %d, is replaced.
        int start = text.indexOf("%s");
        if (start < 0) {
            start = text.indexOf("%d");
        }
        if (start >= 0) {
            // Example: "Found %s results" with "12" gives "Found 12 results" with start 6, so
            // characters 6 to 8 are tinted.
            text = text.substring(0, start) + part + text.substring(start + 2);
        } else {
            // With no placeholder the value is appended, and start marks where it begins.
            start = text.length();
            text = text + part;
        }
        SpannableString spannable = new SpannableString(text);
        // A null or empty value adds no span.
        if (part.length() > 0) {
            spannable.setSpan(new ForegroundColorSpan(ThemeUtils.getThemeColor()), start, start + part.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * 标题：搜索关键字用主题色
     */
    public static void setText(TextView textView, String format, String keyword) {
        textView.setText(getCharSequence(textView.getContext(), format, keyword));
    }

    /**
     * 数量提示：数量用主题色
     */
    public static void setNum(TextView textView, String format, int count) {
        setNum(textView, format, String.valueOf(count));
    }

    public static void setNum(TextView textView, String format, String count) {
        textView.setText(getCharSequence(textView.getContext(), format, count));
    }

    /**
     * 套餐用量，如 "3/10 (月)"：数量部分用主题色
     */
    public static SpannableString getPkNumberCharSequence(Context context, String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        // The tint ends before the first " (": "3/10 (月)" tints "3/10"; with no bracket the whole
        // text is tinted, and empty text gets no span.
        int end = spannable.toString().indexOf(" (");
        if (end < 0) {
            end = spannable.length();
        }
        if (end > 0) {
            spannable.setSpan(new ForegroundColorSpan(ThemeUtils.getThemeColor()), 0, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * 金额，如 "¥1,234.00"：货币符号缩小显示
     */
    public static SpannableString getMoneySequence(String money) {
        SpannableString spannable = new SpannableString(money == null ? "" : money);
        int symbolEnd = 0;
        // Leading characters up to the first digit or minus sign count as the symbol: "¥1,234.00"
        // shrinks only "¥" to 70%, while "-¥5" shrinks nothing because the scan stops at the
        // minus.
        while (symbolEnd < spannable.length() && !Character.isDigit(spannable.charAt(symbolEnd))
                && spannable.charAt(symbolEnd) != '-') {
            symbolEnd++;
        }
        if (symbolEnd > 0) {
            spannable.setSpan(new RelativeSizeSpan(0.7f), 0, symbolEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
