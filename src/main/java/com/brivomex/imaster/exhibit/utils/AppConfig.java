/*
 * Holds the app's constants and mutable static state that the app reads and writes globally. That
 * state covers login credentials, login and audit status, the selected exhibition, temporary user
 * info, live entry switches, page visibility times and the current live room's stream addresses.
 * None of these fields is synchronized, and all of them reset when the process restarts.
 */
package com.brivomex.imaster.exhibit.utils;

import com.brivomex.imaster.exhibit.data.AppSetting;
import com.brivomex.imaster.exhibit.model.response.SourceObtainManualResponse;

/**
 * 应用的常量与运行期的全局状态（登录凭证、直播开关、临时用户信息等）
 */
public class AppConfig {

    /**
     * 应用包名
     */
    public static final String APPLICATION_ID = "com.brivomex.imaster.jingdong";
    /**
     * 程序标识，随请求发给服务器
     */
    public static final String APP_ID = APPLICATION_ID;
    /**
     * A mutable copy that starts as APP_ID. Changing it leaves the constant alone.
     */
    public static String appId = APP_ID;

    /**
     * 登录凭证
     */
    public static String token = "";
    /**
     * Both token strings start empty rather than null. Code that checks for a token should test
     * for empty.
     */
    public static String cachedToken = "";
    public static boolean needsReset;

    /**
     * 登录状态
     */
    public static boolean loggedIn;
    public static boolean loginProcessing;
    /**
     * A boxed Boolean that starts as false. Unlike the primitive flags, it can be set to null.
     */
    public static Boolean faceVerified = false;
    public static boolean facePhotoUpdated;
    public static String auditState = "";

    /**
     * 当前选中的展会
     */
    public static String selectedExhibitionId = "";
    /**
     * 展商手册数据
     */
    public static SourceObtainManualResponse sourceObtainManual;
    public static boolean needReload;

    /**
     * 资料未提交前使用临时用户信息
     */
    public static boolean useTemUserInfo;
    public static boolean useTempUserInfo;
    /**
     * Starts empty rather than null, like the other string fields here.
     */
    public static String tempUserKey = "";
    public static boolean resetTempUser;

    /**
     * 直播入口开关
     */
    public static boolean hideLive;
    public static boolean liveDisabled;
    public static boolean liveHidden;
    public static boolean isLiveEnabled;

    /**
     * 网页页面显示/隐藏的时间，用于判断是否需要刷新
     */
    public static class LaunchTimeHolder {
        public static boolean visible;
        public static long hideTime;
        public static long lastHideTime;
        public static boolean needRefreshRecommend;
        /**
         * These Long fields stay null until they are set. Unboxing them before then throws
         * NullPointerException.
         */
        public static Long recommendTime;
        public static Long contactTime;
    }

    /**
     * 当前直播间的推流/拉流地址
     */
    public static class LiveRoomInfo {
        public static String pushUrl;
        public static String pullUrl;
        public static String anchorId;
    }

    /**
     * 往期直播列表的类型
     */
    public static class MemoriesSource {
        /**
         * Worked out once when the class loads, from the build flavor check. It then stays fixed
         * for the whole process.
         */
        public static final int HOME = AppSetting.isAPKFlavorsOnline() ? 49 : 34;
    }
}
