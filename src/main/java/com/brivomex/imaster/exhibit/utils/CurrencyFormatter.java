/*
 * Formats a numeric string as a China-locale currency string and wraps the result through
 * StringUtils.getMoneySequence. Null or empty input returns an empty SpannableString.
 */
package com.brivomex.imaster.exhibit.utils;

import android.text.SpannableString;
import android.text.TextUtils;

import com.brivomex.imaster.exhibit.widget.edittext.utils.StringUtils;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyFormatter {

    public static SpannableString formatCurrency(String value) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.CHINA);
        if (!TextUtils.isEmpty(value)) {
            // BigDecimal keeps the exact decimal digits of the text; text that is not a number
            // makes this constructor throw NumberFormatException, which is not caught here.
            BigDecimal bigDecimal = new BigDecimal(value);
            return StringUtils.getMoneySequence(format.format(bigDecimal));
        } else {
            return new SpannableString("");
        }

    }
}
