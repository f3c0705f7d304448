/*
 * Formats counts for display; values of ten thousand and up become tens of thousands with one
 * decimal and a "w" suffix.
 */
package com.brivomex.imaster.exhibit.widget.edittext.utils;

import java.util.Locale;

/**
 * 数字显示：一万及以上显示为 "1.2w"
 */
public class Utils {

    public static String formatNumber(int number) {
        return format(number);
    }

    private static String format(long number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        // One decimal, rounded: 12345 gives "1.2w", 10000 gives "1.0" trimmed to "1w", and 19999
        // rounds to "2w".
        String text = String.format(Locale.US, "%.1f", number / 10000.0);
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text + "w";
    }

    public static String formatNumber(String number) {
        if (number == null || number.trim().isEmpty()) {
            return "0";
        }
        try {
            return format(Long.parseLong(number.trim()));
        } catch (NumberFormatException e) {
            // Text that is not a whole number comes back unchanged; null or blank text gives "0".
            return number;
        }
    }
}
