/*
 * Results of email login; EmailLoginPresenterImpl gives loginFailed either the server message or
 * the transport error text, and timeouts go to loginTimeOut.
 */
package com.brivomex.imaster.exhibit.login;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.brivomex.imaster.exhibit.model.response.LoginResponse;

public interface EmailLoginView extends BaseView<EmailLoginPresenter> {

    /**
     * 登录成功回调
     */
    void loginSuccess(BaseResponse<LoginResponse> response);

    /**
     * 登录失败回调
     */
    void loginFailed(String errorMsg);

    /**
     * 登录超时
     */
    void loginTimeOut();
}
