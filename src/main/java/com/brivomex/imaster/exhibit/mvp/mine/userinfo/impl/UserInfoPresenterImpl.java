/*
 * Presenter for user info that is also a ResultCallback, forwarding each UserInfoNew it receives
 * to the UserInfoView. It holds two retrofit Call references, and cancelRequests cancels whichever
 * of them is not null.
 */
package com.brivomex.imaster.exhibit.mvp.mine.userinfo.impl;

import com.brivomex.imaster.baselib.utils.async.ResultCallback;
import com.brivomex.imaster.exhibit.db.manager.GreenDaoManager;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.userinfo.contract.UserInfoPresenter;
import com.brivomex.imaster.exhibit.userinfo.contract.UserInfoView;

import retrofit2.Call;

public class UserInfoPresenterImpl implements UserInfoPresenter, ResultCallback<UserInfoNew> {

    private UserInfoView view;
    private Call pendingCall;

    private Call userInfoCall;

    public UserInfoPresenterImpl(UserInfoView view) {
        this.view = view;

        // The instance is obtained during construction and its result is not kept.
        GreenDaoManager.getInstance();
    }

    @Override
    public void cancelRequests() {
        if (userInfoCall != null) {
            userInfoCall.cancel();
        }
        if (pendingCall != null) {
            pendingCall.cancel();
        }
    }

    @Override
    public void onResult(UserInfoNew userInfo) {
        // With a null view the result is dropped.
        if (view != null) {
            view.onUserInfoLoaded(userInfo);
        }
    }

}
