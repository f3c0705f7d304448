/*
 * View callbacks for the user info screen: it shows the loaded user info, a guide flag and the
 * mine count result, and its failure callback carries no message.
 */
package com.brivomex.imaster.exhibit.userinfo;

import com.brivomex.imaster.exhibit.model.response.MineCountResponse;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;

public interface UserInfoView extends BaseView<UserInfoPresenter> {

    void onShowUserInfo(UserInfoNew userInfoJson);

    void showGuideStatus(boolean isAlertGuide);

    void getMineCountSuccess(MineCountResponse mineCountResponse);

    void getMineCountFailed();
}
