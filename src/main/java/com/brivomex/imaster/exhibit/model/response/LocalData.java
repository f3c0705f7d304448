/*
 * Gathers the string keys for locally cached data as public constants and builds, on request, a
 * list of seven of them.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：使用key，获取key对应的本地缓存数据
 */
public class LocalData {

    /**
     * 首页广告图key
     */
    public static final String KEY_SPLASH_AD_DATA = "splashAdData";
    public static final String KEY_SPLASH_AD = "splashAd";
    public static final String KEY_CUSTOMER_SERVICE = "customerService";
    /**
     * 参展商 观众 展览列表
     */
    public static final String KEY_EXHIBITOR_LIST
            = "exhibitorList";
    public static final String KEY_VISITOR_LIST
            = "visitorList";
    public static final String KEY_EXHIBIT_LIST
            = "exhibitList";
    public static final String KEY_NOTICE_LIST
            = "noticeList";
    public static final String KEY_NOTICE_TYPE_LIST
            = "noticeTypeList";
    public static final String KEY_HOT_KEYWORD
            = "hotKeyword";
    /**
     * 消息-曝光台
     */
    public static final String KEY_MESSAGE_EXIHIBITOR_CIRCLE
            = "messageExhibitorCircle";
    /**
     * 首页
     */
    public static final String KEY_HOME_PAGE
            = "homePage";

    /**
     * Returns a new ArrayList on every call, so a caller may change it freely. It holds seven keys
     * in insertion order and leaves out KEY_SPLASH_AD_DATA, KEY_SPLASH_AD, KEY_CUSTOMER_SERVICE
     * and KEY_HOT_KEYWORD. A newly added key constant appears in this list only if it is also
     * added here.
     */
    public static List<String> getLocalCacheKey(){
        List<String> keyList = new ArrayList<>();
        keyList.add(LocalData.KEY_MESSAGE_EXIHIBITOR_CIRCLE);
        keyList.add(LocalData.KEY_NOTICE_TYPE_LIST);
        keyList.add(LocalData.KEY_VISITOR_LIST);
        keyList.add(LocalData.KEY_EXHIBIT_LIST);
        keyList.add(LocalData.KEY_EXHIBITOR_LIST);
        keyList.add(LocalData.KEY_NOTICE_LIST);
        keyList.add(LocalData.KEY_HOME_PAGE);
        return keyList;
    }
}
