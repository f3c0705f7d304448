/*
 * Typed getters and setters over SharedPrefsUtils for app-wide settings, keyed by SharedPreferData
 * constants or by strings the caller supplies. Most reads cast the stored object to the expected
 * type, so each key must be written with the same type it is read as. Two methods bundle several
 * removals, and both sign off the app component's profile: clearCache removes the token, the login
 * state and the guide flag, and loginOut removes the token and login state, clears user info and
 * resets the registration flag. The login state also depends on the greenDAO user table, not only
 * on the stored flag.
 */
package com.brivomex.imaster.exhibit.data;

import android.text.TextUtils;

import com.brivomex.imaster.baselib.BaseApp;
import com.brivomex.imaster.baselib.cache.rom.SharedPrefsUtils;
import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.db.manager.GreenDaoManager;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.utils.AppConfig;

/**
 * SP 辅助类
 *
 */
public class SharePreferHelper {

    /**
     * 清除缓存
     */
    public static void clearCache() {
        // Unlike loginOut, this also clears the guide flag but leaves the user info and the
        // registration result in place.
        clearToken();
        clearLoginState();
        clearGuideShown();
        App.getAppComponent().signOffProfile();
    }

    /************** token **************/
    /**
     * 清除token
     */
    public static void clearToken() {
        SharedPrefsUtils.removeValue(BaseApp.getAppInstance(), SharedPreferData.TOKEN);
    }

    public static String getToken() {
        String token = AppConfig.token;
        // A non-empty in-memory AppConfig.token wins; otherwise the stored token is read, and an
        // empty string comes back when none is saved.
        return token == null || "".equals(token) ? (String) SharedPrefsUtils.getValue(BaseApp.getAppInstance(), SharedPreferData.TOKEN, "") : AppConfig.token;
    }

    /**
     * 保存token到缓存，并清空内存中的token
     *
     * @param token
     */
    public static void putToken(String token) {
        if (token != null && !"".equals(token)) {
            SharedPrefsUtils.putValue(BaseApp.getAppInstance(), SharedPreferData.TOKEN, token);
            // The memory copy is emptied after saving, so later getToken calls fall back to the
            // stored value. A null or empty token changes neither copy.
            AppConfig.token = "";
        }
    }
    /************** 登录状态 **************/

    /**
     * 清除用户登录状态
     */
    public static void clearLoginState() {
        SharedPrefsUtils.removeValue(BaseApp.getAppInstance(), SharedPreferData.loginState);
    }

    public static boolean getLoginState() {
        // The stored flag alone is not enough: when it is true, the result also needs exactly one
        // UserInfoNew row. A true flag with no row gives false, and greenDAO's unique() throws if
        // the table holds more than one row.
        boolean b = (boolean) SharedPrefsUtils.getValue(BaseApp.getAppInstance(), SharedPreferData.loginState, false);
        if (b) {
            UserInfoNew unique = GreenDaoManager.getInstance().getSession().getUserInfoNewDao().queryBuilder().build().unique();
            if (unique == null) {
                b = false;
            } else {
                b = true;
            }
        }
        return b;
    }

    public static void setLoginState() {
        SharedPrefsUtils.putValue(BaseApp.getAppInstance(), SharedPreferData.loginState, true);
    }


    /****************** 引导页 ****************/

    /**
     * 获取引导页是否显示过
     *
     * @return
     */
    public static boolean getGuideHasShown() {
        Boolean hasShown = (Boolean) SharedPrefsUtils.getValue(BaseApp.getAppInstance(), SharedPreferData.GUIDE, false);
        // Falls back to false if getValue yields null.
        return null != hasShown ? hasShown : false;
    }

    /**
     * 清除引导页是否显示
     */
    public static void clearGuideShown() {
        SharedPrefsUtils.removeValue(BaseApp.getAppInstance(), SharedPreferData.GUIDE);
    }

    public static void setGuideHasShown() {
        SharedPrefsUtils.putValue(BaseApp.getAppInstance(), SharedPreferData.GUIDE, true);
    }

    /**
     * 用户是否拒绝上传通讯录
     *
     * @return
     */
    public static boolean getUppcPermissionRefuse() {
        // The (boolean) cast unboxes the stored object, so a value saved under this key with
        // another type would throw ClassCastException.
        return (boolean) SharedPrefsUtils.getValue(BaseApp.getAppInstance(), SharedPreferData.UPPC_PERMISSION, false);
    }

    /**
     * 保存用户拒绝上传通讯录
     */
    public static void setUppcPermissionRefuse(boolean b) {
        SharedPrefsUtils.putValue(BaseApp.getAppInstance(), SharedPreferData.UPPC_PERMISSION, b);
    }

    public static String getAdSplash() {
        return (String) SharedPrefsUtils.getValue(BaseApp.getAppInstance(), SharedPreferData.AD_SPLASH, "");
    }

    public static void putAdSplash(String json) {
        if (TextUtils.isEmpty(json)) {
            // A null or empty json removes the entry instead of storing it, so getAdSplash then
            // returns its empty default.
            SharedPrefsUtils.removeValue(BaseApp.getAppInstance(), SharedPreferData.AD_SPLASH);
        } else {
            SharedPrefsUtils.putValue(BaseApp.getAppInstance(), SharedPreferData.AD_SPLASH, json);
        }
    }


    public static int getSelectPage() {
        // Defaults to page 1 when nothing has been saved.
        return (int) SharedPrefsUtils.getValue(BaseApp.getAppInstance(), SharedPreferData.selectPage, 1);
    }

    public static void setSelectPage(int page) {
        SharedPrefsUtils.putValue(BaseApp.getAppInstance(), SharedPreferData.selectPage, page);
    }

    public static boolean getHintPopIsShow(String popId) {
        // popId is used directly as the key, with App.getInstance() as the context, so it must not
        // match any other key stored through this class.
        return (boolean) SharedPrefsUtils.getValue(App.getInstance(), popId, false);
    }

    public static void saveHintPopIsShow(String popId, boolean isHasShow) {
        // Stores under the raw popId, the same key getHintPopIsShow reads.
        SharedPrefsUtils.putValue(App.getInstance(), popId, isHasShow);
    }

    /**
     * 保存邮箱
     *
     * @param email
     */
    public static void saveUserLoginEmail(String email) {
        SharedPrefsUtils.putValue(BaseApp.getAppInstance(), SharedPreferData.PSNEMAIL, email);
    }

    public static String getUserLoginEmail() {
        return (String) SharedPrefsUtils.getValue(BaseApp.getAppInstance(), SharedPreferData.PSNEMAIL, "");
    }

    /**
     * 保存服务手机号
     *
     * @param phone
     */
    public static void saveServiceMobile(String phone) {
        SharedPrefsUtils.putValue(BaseApp.getAppInstance(), SharedPreferData.LOGIN_SERVICE_MOBILE, phone);
    }

    /**
     * 获取服务手机号
     *
     * @return
     */
    public static String getServiceMobile() {
        return (String) SharedPrefsUtils.getValue(BaseApp.getAppInstance(), SharedPreferData.LOGIN_SERVICE_MOBILE, "");
    }

    /**
     * 保存登录语言
     *
     * @param loginLanguage
     */
    public static void saveUserLoginLanguage(int loginLanguage) {
        SharedPrefsUtils.putValue(BaseApp.getAppInstance(), SharedPreferData.LOGIN_LANGUAGE_TYPE, loginLanguage);
    }

    /**
     * 获取登录语言
     *
     * @return 默认为0
     */
    public static int getUserLoginLangugae() {
        return (int) SharedPrefsUtils.getValue(BaseApp.getAppInstance(), SharedPreferData.LOGIN_LANGUAGE_TYPE, 0);
    }

    public static Boolean getRegistrationResult() {
        // Returned boxed with a false default; loginOut writes false back rather than removing the
        // entry.
        return (Boolean) SharedPrefsUtils.getValue(BaseApp.getAppInstance(), SharedPreferData.REGISTRATION_RESULT, false);
    }

    public static void saveRegistrationResult(Boolean registrationResult) {
        SharedPrefsUtils.putValue(BaseApp.getAppInstance(), SharedPreferData.REGISTRATION_RESULT, registrationResult);
    }

    public static Boolean getRegistrationToQRResult() {
        return (Boolean) SharedPrefsUtils.getValue(BaseApp.getAppInstance(), SharedPreferData.REGISTRATION_TO_QR_RESULT, false);
    }

    public static void saveRegistrationToQRResult(Boolean result) {
        SharedPrefsUtils.putValue(BaseApp.getAppInstance(), SharedPreferData.REGISTRATION_TO_QR_RESULT, result);
    }

    /**
     * 是否显示用户信息引导
     *
     * @param userId
     * @return
     */
    public static boolean getIndexUserInfoGuide(String userId) {
        // Each user id gets its own entry through createIndexUserGuideKey. For example, id 42
        // reads key indexGuide42, which stays false until setIndexUserInfoGuide stores a value.
        return (boolean) SharedPrefsUtils.getValue(BaseApp.getAppInstance(), SharedPreferData.createIndexUserGuideKey(userId), false);
    }

    /**
     * 设置显示用户信息引导
     *
     * @param userId
     * @param hasShown
     */
    public static void setIndexUserInfoGuide(String userId, boolean hasShown) {
        SharedPrefsUtils.putValue(BaseApp.getAppInstance(), SharedPreferData.createIndexUserGuideKey(userId), hasShown);
    }

    /**
     * 退出登录时清除用户信息
     */
    public static void loginOut() {
        //清除登录相关信息，包括token，登录状态
        clearToken();
        // After the token, this clears the login state, signs off the profile, clears
        // UserOptHelper's user info and finally resets the registration flag; the guide flag and
        // the config entries are kept.
        clearLoginState();
        App.getAppComponent().signOffProfile();
        //清除用户信息
        UserOptHelper.getInstance().clearUserInfo();
        //重置注册结果
        saveRegistrationResult(false);

    }

    /**
     * 获取配置信息
     */
    public static String getConfigApp() {
        return (String) SharedPrefsUtils.getValue(BaseApp.getAppInstance(), SharedPreferData.CONFIG_APP, "");
    }

    public static void putConfigApp(String json) {
        // The config JSON entries are stored as given with no empty check, unlike putAdSplash.
        SharedPrefsUtils.putValue(BaseApp.getAppInstance(), SharedPreferData.CONFIG_APP, json);
    }

    public static String getConfigUserInfo() {
        return (String) SharedPrefsUtils.getValue(BaseApp.getAppInstance(), SharedPreferData.CONFIG_USER_INFO, "");
    }

    public static void putConfigUserInfo(String json) {
        SharedPrefsUtils.putValue(BaseApp.getAppInstance(), SharedPreferData.CONFIG_USER_INFO, json);
    }

    public static String getConfigSecondUserInfo() {
        return (String) SharedPrefsUtils.getValue(BaseApp.getAppInstance(), SharedPreferData.CONFIG_SECOND_USER_INFO, "");
    }

    public static void putConfigSecondUserInfo(String json) {
        SharedPrefsUtils.putValue(BaseApp.getAppInstance(), SharedPreferData.CONFIG_SECOND_USER_INFO, json);
    }

    public static String getConfigSwitch() {
        return (String) SharedPrefsUtils.getValue(BaseApp.getAppInstance(), SharedPreferData.CONFIG_SWITCH, "");
    }

    public static void putConfigSwitch(String json) {
        SharedPrefsUtils.putValue(BaseApp.getAppInstance(), SharedPreferData.CONFIG_SWITCH, json);
    }


    public static String getProductFormFieldList() {
        return (String) SharedPrefsUtils.getValue(BaseApp.getAppInstance(), SharedPreferData.CONFIG_EDIT_PRODUCT, "");
    }

    public static void putProductFormFieldList(String json) {
        SharedPrefsUtils.putValue(BaseApp.getAppInstance(), SharedPreferData.CONFIG_EDIT_PRODUCT, json);
    }

    public static String getAppConfigUpdateTime() {
        // Stored as text; reads "0" when unset or after clearAppConfigUpdateTime removes the
        // entry.
        return (String) SharedPrefsUtils.getValue(BaseApp.getAppInstance(), SharedPreferData.CONFIG_UPDATE_TIME, "0");
    }

    public static void clearAppConfigUpdateTime() {
        SharedPrefsUtils.removeValue(BaseApp.getAppInstance(), SharedPreferData.CONFIG_UPDATE_TIME);
    }

    public static void putAppConfigUpdateTime(String time) {
        SharedPrefsUtils.putValue(BaseApp.getAppInstance(), SharedPreferData.CONFIG_UPDATE_TIME, time);
    }

    public static void putBooleanData(String key, boolean value) {
        // Null or empty keys are ignored on write; UserHelper passes account ids and
        // id-plus-"_status" strings here.
        if (TextUtils.isEmpty(key)) return;
        SharedPrefsUtils.putValue(BaseApp.getAppInstance(), key, value);
    }

    public static boolean getBooleanData(String key) {
        // No key check on read; an unset key returns false.
        return (boolean) SharedPrefsUtils.getValue(BaseApp.getAppInstance(), key, false);
    }
    /**
     * 资源文件包路径
     * @param localPath
     */
    public static void putResourceZipPath(String localPath){
        // The path is stored as given, and getResourceZipPath returns an empty string until it is
        // set.
        SharedPrefsUtils.putValue(BaseApp.getAppInstance(), SharedPreferData.RESOURCE_ZIP, localPath);
    }
    public static String getResourceZipPath(){
        return (String) SharedPrefsUtils.getValue(BaseApp.getAppInstance(), SharedPreferData.RESOURCE_ZIP, "");
    }

    public static void putSingleIconName(String name){
        SharedPrefsUtils.putValue(BaseApp.getAppInstance(), SharedPreferData.APP_RESOURCE_ICON_NAME, name);
    }

    public static String getSingleIconName(){
        return (String) SharedPrefsUtils.getValue(BaseApp.getAppInstance(), SharedPreferData.APP_RESOURCE_ICON_NAME, "");
    }

    public static void putAlwaysScan(boolean isAlwaysScan){
        // Uses SCAN_ALWAYS, not ISALWAYSCAN.
        SharedPrefsUtils.putValue(BaseApp.getAppInstance(), SharedPreferData.SCAN_ALWAYS, isAlwaysScan);
    }
    public static boolean getAlwaysScan(){
        return (boolean)SharedPrefsUtils.getValue(BaseApp.getAppInstance(), SharedPreferData.SCAN_ALWAYS, false);
    }

    public static void putThemeConfigData(String data) {
        SharedPrefsUtils.putValue(BaseApp.getAppInstance(), SharedPreferData.THEME_CONFIG
                , data);
    }

    public static String getThemeConfigData() {
        // String.valueOf turns whatever is stored into text, with an empty string when unset.
        String themeJson = String.valueOf(
                SharedPrefsUtils.getValue(BaseApp.getAppInstance(), SharedPreferData.THEME_CONFIG, ""));
        return themeJson;
    }

    public static void putAppCacheVersion(){
        // Records the installed version code from ClickUtils; getAppCacheVersion returns 0 until
        // this has run once.
        SharedPrefsUtils.putValue(BaseApp.getAppInstance(), SharedPreferData.APP_CACHE_VERSION,
                ClickUtils.getVersionCode(BaseApp.getAppInstance()));
    }

    public static int getAppCacheVersion() {
        return (int)SharedPrefsUtils.getValue(BaseApp.getAppInstance(), SharedPreferData.APP_CACHE_VERSION, 0);
    }

    public static void putRecommendRefreshTime(int second) {
        SharedPrefsUtils.putValue(BaseApp.getAppInstance(), SharedPreferData.RECOMMEND_REFRESH_TIME, second);
    }

    /**
     * The value is written as an int but read back through String.valueOf, so an unset entry gives
     * "30" and a stored 45 gives "45".
     */
    public static String getRecommendRefreshTime() {
        return String.valueOf(
                SharedPrefsUtils.getValue(
                        BaseApp.getAppInstance(), SharedPreferData.RECOMMEND_REFRESH_TIME, 30));
    }

    public static void putPopUpInfo(String str) {
        SharedPrefsUtils.putValue(BaseApp.getAppInstance(), SharedPreferData.POPUP_ID, str);
    }

    public static String getPopUpInfo() {
        return String.valueOf(
                SharedPrefsUtils.getValue(BaseApp.getAppInstance(), SharedPreferData.POPUP_ID, ""));
    }

    public static void putUserPassword(String password) {
        // The password string is stored as given; getUserPassword returns an empty string when
        // unset.
        SharedPrefsUtils.putValue(BaseApp.getAppInstance(), SharedPreferData.SP_KEY_USER_PASSWORD, password);
    }

    public static String getUserPassword() {
        return (String) SharedPrefsUtils.getValue(BaseApp.getAppInstance(),SharedPreferData.SP_KEY_USER_PASSWORD, "");
    }

    public static void putUnReadNoticeCount(int num){
        SharedPrefsUtils.putValue(BaseApp.getAppInstance(),SharedPreferData.UN_READ_NOTICE_NUM, num);
    }

    public static int getUnReadNoticeCount(){
        // Defaults to 0 when no count has been saved.
        return (int)SharedPrefsUtils.getValue(BaseApp.getAppInstance(),SharedPreferData.UN_READ_NOTICE_NUM, 0);
    }
}
