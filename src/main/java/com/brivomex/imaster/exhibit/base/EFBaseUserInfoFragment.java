/*
 * Base for fragments that read the logged-in user from the UserHelper singleton. Each getter
 * fetches the user fresh on every call and returns an empty string instead of null when there is
 * no user or the field is unset.
 */
package com.brivomex.imaster.exhibit.base;

import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;

/**
 * 需要当前登录用户信息的 Fragment 的基类
 */
public abstract class EFBaseUserInfoFragment extends EFBaseFragment {

    protected UserInfoNew getUserInfo() {
        return UserHelper.getInstance().getUserInfo();
    }

    /**
     * 当前用户的账号 id，未登录时为空串
     */
    public String getUserId() {
        UserInfoNew userInfo = getUserInfo();
        return userInfo == null || userInfo.getUserAccountId() == null ? "" : userInfo.getUserAccountId();
    }

    /**
     * 当前用户的手机号，未登录时为空串
     */
    public String getUserMobile() {
        UserInfoNew userInfo = getUserInfo();
        return userInfo == null || userInfo.getMobile() == null ? "" : userInfo.getMobile();
    }
}
