/*
 * Reset email outcome; a failure may carry an empty message when sending was refused.
 */
package com.brivomex.imaster.exhibit.login;

import com.brivomex.imaster.baselib.base.BaseView;

public interface RetrievePasswordView extends BaseView<RetrievePasswordPresenter> {

    void onResetSuccess();

    void onResetFailed(String errorMsg);
}
