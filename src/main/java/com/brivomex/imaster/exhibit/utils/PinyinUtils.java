/*
 * Converts text to uppercase, toneless pinyin for sorting by first letter, using one ICU
 * transliterator that is created on first use and shared by later calls.
 */
package com.brivomex.imaster.exhibit.utils;

import android.icu.text.Transliterator;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 汉字转拼音（大写，无声调），用于按首字母排序
 */
public class PinyinUtils {

    private static Transliterator sTransliterator;

    public static String toPinyin(String text) {
        if (TextUtils.isEmpty(text)) {
            return "#";
        }
        if (sTransliterator == null) {
            // Han-Latin turns Han characters into accented pinyin, and Latin-ASCII then strips the
            // accents.
            sTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        String pinyin = sTransliterator.transliterate(text).replace(" ", "").toUpperCase(Locale.US);
        // '#' marks empty input and results that do not start with a letter, e.g. "123" becomes
        // "#123".
        if (pinyin.isEmpty() || pinyin.charAt(0) < 'A' || pinyin.charAt(0) > 'Z') {
            return "#" + pinyin;
        }
        return pinyin;
    }
}
