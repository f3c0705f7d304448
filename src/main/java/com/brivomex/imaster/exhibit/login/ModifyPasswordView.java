/*
 * Password change results: the parsed response on success, or a message from either failure path.
 */
package com.brivomex.imaster.exhibit.login;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.model.response.ModifyPwdResponse;

public interface ModifyPasswordView extends BaseView<ModifyPasswordPresenter> {

    void onModifySuccess(ModifyPwdResponse response);

    void onModifyFailed(String errorMsg);
}
