/*
 * View for user info, bound to a UserInfoPresenter through BaseView and told when user info has
 * loaded.
 */
package com.brivomex.imaster.exhibit.userinfo.contract;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;

public interface UserInfoView extends BaseView<UserInfoPresenter> {

    void onUserInfoLoaded(UserInfoNew userInfo);
}
