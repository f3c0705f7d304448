/*
 * Presenter contract for user info, adding a way to cancel outstanding requests.
 */
package com.brivomex.imaster.exhibit.userinfo.contract;

import com.brivomex.imaster.baselib.base.Presenter;

public interface UserInfoPresenter extends Presenter {

    void cancelRequests();
}
