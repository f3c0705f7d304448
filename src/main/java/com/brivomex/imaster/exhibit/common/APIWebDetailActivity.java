/*
 * Builds H5 detail-page addresses for a news item or a visitor and opens them in the inherited web
 * view screen. Both entry points start from baseParams, which holds the current language,
 * exhibition id, a theme name and the theme colour. They then add the item id, append the map to a
 * fixed page address through UrlUtils.appendParams, and pass the result to start. start packs the
 * url and title as the extras that the parent class reads.
 */
package com.brivomex.imaster.exhibit.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.utils.UrlUtils;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.liu.languagelib.LanguageUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口页面详情（新闻详情、观众详情）：按 id 拼出 H5 地址后在网页中打开
 */
public class APIWebDetailActivity extends EFWebViewActivity {

    public static void startNewsDetail(Context context, String newsId) {
        startNewsDetailWithShare(context, newsId, null, null);
    }

    public static void startNewsDetailWithShare(Context context, String newsId, String coverUrl, String title) {
        Map<String, String> params = baseParams(context);
        params.put("id", newsId);
        // The cover is added only when one is given, so a plain news open carries just the id and
        // the base fields.
        if (coverUrl != null) {
            params.put("coverIcon", coverUrl);
        }
        // A null title becomes an empty string, so the toolbar never receives null.
        start(context, UrlUtils.appendParams(API.PAGE_NEWS_DETAIL, params), title == null ? "" : title);
    }

    public static void openVisitorDetail(Context context, String visitorId) {
        Map<String, String> params = baseParams(context);
        params.put("id", visitorId);
        start(context, UrlUtils.appendParams(API.PAGE_VISITOR_DETAIL, params), "");
    }

    private static Map<String, String> baseParams(Context context) {
        Map<String, String> params = new HashMap<>();
        // Any locale that is not Chinese falls back to en.
        params.put("languageType", LanguageUtils.isChinese(context) ? "cn" : "en");
        params.put("exhibitionId", UserHelper.getInstance().getExhibitionId());
        params.put("theme", "jingdong");
        params.put("bgcolor", ThemeUtils.getThemeColorHex());
        return params;
    }

    private static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, APIWebDetailActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // Starting an activity from a context that is not an Activity, such as the application,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
