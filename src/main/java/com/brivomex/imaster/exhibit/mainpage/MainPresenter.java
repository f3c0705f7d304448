/*
 * Main-screen presenter contract: version check, the logged-in user, record permission, coupons to
 * claim, notice refresh and the support IM account.
 */
package com.brivomex.imaster.exhibit.mainpage;

import com.brivomex.imaster.baselib.base.Presenter;

public interface MainPresenter extends Presenter {

    /**
     * 首页启动时的数据：版本检查
     */
    void loadData();

    /**
     * 本地数据库中的登录用户
     */
    void loadUserInfo();

    void checkAudioPermission();

    /**
     * 待领取的券
     */
    void loadReceiveList();

    /**
     * 刷新通知，更新未读数
     */
    void refreshNotices();

    /**
     * 在线客服的 IM 账号
     */
    void loadCallCenterAccount();
}
