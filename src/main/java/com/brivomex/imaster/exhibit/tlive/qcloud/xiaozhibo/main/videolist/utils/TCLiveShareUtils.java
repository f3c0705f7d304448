/*
 * Builds the H5 share URL for a live. It adds the live ID, the current exhibition, the app
 * language and the theme color to a fixed base page address.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.utils;

import android.content.Context;

import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.liu.languagelib.LanguageUtils;

/**
 * 直播分享链接
 */
public class TCLiveShareUtils {

    /**
     * 生成直播分享的h5地址
     *
     * @param context 上下文
     * @param liveId  直播ID
     */
    public static String createShareUrl(Context context, String liveId) {
        // languageType is "cn" when LanguageUtils reports Chinese, and "en" for any other
        // language. Every value is appended as it is.
        return API.PAGE_LIVE_RUL + "?liveId=" + liveId
                + "&exhibitionId=" + UserHelper.getInstance().getExhibitionId()
                + "&languageType=" + (LanguageUtils.isChinese(context) ? "cn" : "en")
                + "&bgcolor=" + ThemeUtils.getThemeColorString();
    }
}
