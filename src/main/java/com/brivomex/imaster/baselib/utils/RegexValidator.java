/*
 * Validates email and mainland mobile formats with precompiled patterns through one shared
 * instance; null or empty input is never valid.
 */
package com.brivomex.imaster.baselib.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入格式校验
 */
public class RegexValidator {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /** 中国大陆手机号 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private static final RegexValidator INSTANCE = new RegexValidator();

    public static RegexValidator getInstance() {
        return INSTANCE;
    }

    public boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && EMAIL.matcher(text.trim()).matches();
    }

    public boolean isMobile(String text) {
        // Spaces are removed first, so grouped digits still match: 1, then 3 to 9, then nine more
        // digits, eleven in all.
        return !TextUtils.isEmpty(text) && MOBILE.matcher(text.replace(" ", "")).matches();
    }
}
