/*
 * Presenter contract for loading user info, running a guide check and accepting an Android
 * Context.
 */
package com.brivomex.imaster.exhibit.userinfo;

import android.content.Context;

import com.brivomex.imaster.baselib.base.Presenter;

public interface UserInfoPresenter extends Presenter {

    void loadUserInfo();

    void checkGuide();

    void attachContext(Context instance);
}
