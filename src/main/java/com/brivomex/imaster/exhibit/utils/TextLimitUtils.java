/*
 * Helpers for a 30-character text limit: strings of 30 or more characters count as too long.
 */
package com.brivomex.imaster.exhibit.utils;

import android.widget.TextView;

public class TextLimitUtils {
    public static boolean isTextTooLong(String text) {
        return text.length() >= 30 || text.length() < 0;
    }

    public static void setTruncatedText(TextView tv, String text) {
        // text must have at least 30 characters, or substring throws; call this only after
        // isTextTooLong returns true.
        tv.setText(text.substring(0, 30));
    }

    public static CharSequence toCharSequence(String text) {
        return text;
    }
}
