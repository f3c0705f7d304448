/*
 * Key names for entries in SharedPrefsUtils storage, grouped by feature: session token and login
 * state, guide page, user profile fields, scan options, ad splash, history, config JSON and
 * resource paths. SharePreferHelper reads and writes a subset of them, and createIndexUserGuideKey
 * builds a per-user key at run time. Every field here is a final String except FIRSTUSEREDPACK,
 * and ISLOGIN is a different entry from loginState.
 */
package com.brivomex.imaster.exhibit.data;

/**
 * SharedPreferData
 * SP key
 *
 */
public class SharedPreferData {

    /**
     * 用来存储当前用户的会话id
     */
    public static final String TOKEN = "token";

    /**
     * 用来存储用户登录的状态
     */
    public static final String loginState = "loginState";
    /**
     * 引导页是否显示过
     */
    public static final String GUIDE = "guide";

    //--------------------------------用户相关 信息------------------------------------
    /**
     * 登录状态
     */
    public static final String ISLOGIN = "isLogin";
    /**
     * --------------------------------------------
     * 用于存储用户上传信息~~~START
     * --------------------------------------------
     */
    public static final String PSNTYPE = "psnType";
    /**
     * Several profile keys differ only by case or a trailing s, such as receiveAmeTypeName and
     * ReceiveAmeTypeNames, and each spelling names a separate entry.
     */
    public static final String PSNID = "psnID";
    public static final String PSNNAME = "psnName";
    public static final String PSNQQ = "psnQQ";
    /**
     * This is the key saveUserLoginEmail and getUserLoginEmail use for the login email.
     */
    public static final String PSNEMAIL = "psnEmail";
    public static final String PHOTOURL = "photoUrl";
    public static final String RECEIVEAMETYPENAME = "receiveAmeTypeName";
    public static final String RECEIVEAMETYPENAMES = "ReceiveAmeTypeNames";
    public static final String PSNCOMNAME = "psnComName";
    public static final String PSNDEPT = "psnDept";
    public static final String PSNRANK = "psnRank";
    public static final String PSNTEL = "psnTel";
    public static final String PSNFAX = "psnFax";
    public static final String PSNMOBILE = "psnMobile";
    public static final String PSNZIPCODE = "psnZipCode";
    public static final String PSNCOUNTRY = "psnCountry";
    public static final String PSNPROVINCE = "psnProvince";
    public static final String PSNCITY = "psnCity";
    public static final String PSNADDRESS = "psnAddress";
    public static final String BACKCARDURL = "backCardUrl";
    public static final String CARDURL = "cardUrl";
    public static final String PEDBACKCARDURL = "PedBackCardUrl";
    public static final String PEDCARDURL = "PedCardUrl";
    public static final String PEDPHOTOURL = "PedPhotoUrl";
    public static final String RECEIVEAMETYPEID = "receiveAmeTypeID";
    public static final String ACTORIDS = "actorIds";
    public static final String PRODUCTIDS = "productIds";
    public static final String RECEIVEAMETYPEPOSITIONS = "ReceiveAmeTypePositions";
    public static final String BTNCODECOUNT = "btnCodeCount";
    public static final String DEMANDCONTENT = "demandcontent";
    public static final String LABELCONTENT = "labelcontent";
    public static final String LABELCONTENTFORBTN = "labelcontentforbtn";
    public static final String READWELCOME = "read_welcome";
    public static final String XUNPANMENGBAN = "xunpanmengban";
    public static final String PDTSHAIXUAN = "pdtshaixuan";
    public static final String SHAIXUAN = "shaixuan";
    public static final String CBSCAN = "cbScan";
    public static final String CBFOLLOW = "cbFollow";
    public static final String CBPDTSCAN = "cbPdtScan";
    public static final String CBPDTFOLLOW = "cbPdtFollow";
    public static final String AMCID = "amcID";
    public static final String AMCIDPOSITION = "amcIDPosition";
    public static final String EXHID = "exhid";
    public static final String COMINTRO = "comIntro";
    public static final String PSJVISITORCARD = "psjVisitorCard";
    public static final String RECEIVEAMETYPEIDS = "ReceiveAmeTypeIDs";

    /**
     * --------------------------------------------
     * 用于存储用户上传信息~~~END
     * --------------------------------------------
     */
    /**
     * --------------------------------------------
     * 用于存储用户扫描~~~START
     * --------------------------------------------
     */

    /**
     * 是否点开过扫一扫
     */
    public static final String SCAN_READ_MASK = "scanReadShare";
    /**
     * 扫一扫 是否 是 始终扫
     */
    public static final String SCAN_ALWAYS = "scanAlways";
    /**
     * A different key from SCAN_ALWAYS, which is the one putAlwaysScan and getAlwaysScan in
     * SharePreferHelper use.
     */
    public static final String ISALWAYSCAN = "isAlwaysScan";
    /**
     * --------------------------------------------
     * 用于存储用户扫描~~~END
     * --------------------------------------------
     */
    //用于存储用户选择分享的内容
    public static final String ISOKANDCANCEL = "isOkAndCancel";
    public static final String ISSATISFY = "isSatisfy";
    public static final String ISHASCURRENTJOINRECORD = "isHasCurrentJoinRecord";

    /**
     * 开屏广告
     */
    public static final String AD_SPLASH = "adSplash";

    /**
     * Not final, so code can reassign this key at run time, and every later lookup uses the new
     * value.
     */
    public static String FIRSTUSEREDPACK = "firstuseredpack";

    //消息设置免打扰
    public static final String DISTURTYPE = "disturbType";

    /**
     * 最近使用
     */
    public static final String HISTORY = "history";
    /**
     * These share the history prefix but are separate entries for exhibit, exhibitor and visitor.
     */
    public static final String HISTORY_EXHIBIT = "history_exhibit";
    public static final String HISTORY_EXHIBITOR = "history_exhibitor";
    public static final String HISTORY_VISTOR = "history_vistor";

    /**
     * 目标客户来源
     */
    public static final String SOURCE_OBTAIN_MANUAL_WHERE_ENTER = "Source_Obtain_Manual_where_Enter";
    public static final String MESSAGETITLE = "messagetitle";
    /**
     * 上传手机通讯录相关
     */
    public static final String UPPC_PERMISSION = "uppcPermission";

    /**
     * The values here follow no single naming style, e.g. ServiceMobile, loginLanguage and
     * POPUP_ID, so callers must use these constants rather than retyping the strings.
     */
    public static final String LOGIN_SERVICE_MOBILE = "ServiceMobile";
    public static final String LOGIN_LANGUAGE_TYPE = "loginLanguage";
    /**
     * Read with default 1 by getSelectPage.
     */
    public static final String selectPage = "SelectPage";
    public static final String POPUP_ID = "POPUP_ID";
    /**
     * Both registration flags are Boolean entries defaulting to false, and loginOut resets only
     * REGISTRATION_RESULT.
     */
    public static final String REGISTRATION_RESULT = "RegistrationResult";
    public static final String REGISTRATION_TO_QR_RESULT = "RegistrationToQRResult";
    public static final String CONFIG_APP = "configApp";
    public static final String CONFIG_USER_INFO = "configUserInfo";
    public static final String CONFIG_SECOND_USER_INFO = "configSecondUserInfo";
    public static final String CONFIG_EDIT_PRODUCT = "configEditProduct";
    /**
     * Holds a text timestamp with default "0"; APP_CONFIG_TIME is a separate entry.
     */
    public static final String CONFIG_UPDATE_TIME = "configUpdateTime";
    public static final String CONFIG_SWITCH = "configSwitch";

    /**
     * Holds a local file path for a resource package, read back with an empty default.
     */
    public static final String RESOURCE_ZIP = "resourceZip";
    public static final String APP_RESOURCE_ICON_NAME = "resourceName";
    /**
     * Holds the int version code written by putAppCacheVersion.
     */
    public static final String APP_CACHE_VERSION = "appCacheVersion";
    public static final String APP_CONFIG_TIME = "appConfigTime";
    /**
     * Written as an int of seconds and read back as text with default "30".
     */
    public static final String RECOMMEND_REFRESH_TIME = "RECOMMEND_REFRESH_TIME";
    public static final String THEME_CONFIG = "THEME_CONFIG";
    public static final String SP_KEY_USER_PASSWORD = "userPassword";
    /**
     * An int count with default 0.
     */
    public static final String UN_READ_NOTICE_NUM = "UN_READ_NOTICE_NUM";

    /**
     * Appends the id to the prefix, e.g. user 42 gives indexGuide42; a null id gives
     * indexGuidenull, one key shared by every null caller.
     */
    public static String createIndexUserGuideKey(String userId) {
        return "indexGuide" + userId;
    }
}
