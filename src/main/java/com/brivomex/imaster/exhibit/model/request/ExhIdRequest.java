/*
 * Base for the request classes in this package. Its constructor copies the logged-in account id,
 * the exhibition id, the app version name, a fixed terminal value, the app id and a language code
 * into exposed fields, so each subclass carries them without extra code. Subclasses override
 * getCmd to choose their command and may extend getParams, which builds a new map with the
 * exhibition id and language on every call. When a helper returns no user info, the matching field
 * is null.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.UserOptHelper;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.utils.AppConfig;
import com.brivomex.imaster.exhibit.utils.ExhibitUserInfoUtils;
import com.google.gson.annotations.Expose;
import com.liu.languagelib.LanguageUtils;

import java.util.HashMap;
import java.util.Map;

public class ExhIdRequest implements IGetHttpApi {

    /**
     * 入场凭证id
     */
    @Expose
    public String personJoinId;

    /**
     * 展会id
     */
    @Expose
    public String exhibitionId;

    /**
     * 版本号
     */
    @Expose
    public String androidVersion;
    /**
     * 用户登录渠道
     */
    @Expose
    public String terminal;
    /**
     * 程序标识
     */
    @Expose
    public String appId;

    /**
     * 客户端语言域
     */
    @Expose
    public String languageType;

    /**
     * 语言编码-中文
     */
    public static final String CHINESE = "cn";
    /**
     * 语言编码-英文
     */
    public static final String ENGLISH = "en";

    /**
     * Values are captured once here, so later changes to the user, the exhibition or the language
     * do not reach a request that is already built. getParams, by contrast, reads them again on
     * each call.
     */
    public ExhIdRequest() {
        this.personJoinId = getPersonJoinId();
        this.exhibitionId = getExhibitionId();
        this.androidVersion = ClickUtils.getVersionName(App.getInstance());
        //默认设置app
        this.terminal = "app";
        this.appId = AppConfig.APP_ID;
        this.languageType = convertLanguageParam();

    }

    private String convertLanguageParam() {
        // A language type of 1 maps to cn, and every other value maps to en.
        return LanguageUtils.getLanguageType(App.getInstance())  == 1? CHINESE : ENGLISH;
    }

    /**
     * 获取展会id
     */
    private String getExhibitionId() {
        // Null when there is no current user info, so exhibitionId is left null.
        UserInfoNew currentUserInfo = ExhibitUserInfoUtils.getCurrentUserInfo();
        return null != currentUserInfo ? currentUserInfo.getExhibitionId() : null;

    }

    /**
     * 获取登录的用户的入场编码
     */
    private String getPersonJoinId() {
        // The account id of the user held by UserOptHelper serves as personJoinId. It is null when
        // that helper holds no user.
        UserInfoNew userInfoNew = UserOptHelper.getInstance().getUserInfo();

        return null != userInfoNew ? userInfoNew.getUserAccountId() : null;

    }

    @Override
    public String getCmd() {
        // Default command for any subclass that does not override getCmd.
        return API.APP_CONFIG;
    }

    /**
     * Replaces the account id that the constructor filled in.
     */
    public void setPersonJoinId(String personJoinId) {
        this.personJoinId = personJoinId;
    }
    @Override
    public Map<String, String> getParams() {
        // Each call returns a new, mutable map, so subclasses such as CityListRequest can add or
        // overwrite keys on top of it.
        Map<String, String> params = new HashMap<>();
        // This value is read from UserHelper at call time, not from the exhibitionId field that
        // was filled from ExhibitUserInfoUtils in the constructor.
        params.put("exhibitionId", UserHelper.getInstance().getExhibitionId());
        params.put("languageType",convertLanguageParam());
        return params;
    }

}
