/*
 * Compares the language saved at login with the current app language from LanguageUtils. On a
 * mismatch it shows a toast and returns true.
 */
package com.brivomex.imaster.exhibit.utils;

import android.content.Context;

import com.brivomex.imaster.baselib.utils.ToastUtils;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.jingdong.R;
import com.liu.languagelib.LanguageUtils;

/**
 * 语言校验
 */
public class LanguageChecker {

    /**
     * 判断当前系统语言是否与应用账号登录时的语言不一致，不一致时提示
     *
     * @return true: 语言不一致
     */
    public static boolean checkLanguageMismatch(Context context) {
        // The toast is a side effect of the check itself, so any caller that branches on a true
        // result has already shown the message. The login routing code uses this to stop
        // navigation.
        if (SharePreferHelper.getUserLoginLangugae() != LanguageUtils.getLanguageType(context)) {
            ToastUtils.showToast(context,
                    context.getString(R.string.toast_setting_language_dont_match));
            return true;
        }
        return false;
    }

}
