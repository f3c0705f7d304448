/*
 * Login outcome used by SubjectLoginPresenterImpl: success carries the whole response, failure
 * carries a message, and timeouts have their own callback.
 */
package com.brivomex.imaster.exhibit.login;

import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.brivomex.imaster.exhibit.model.response.LoginResponse;

public interface LoginCallback {

    /**
     * 登录成功
     */
    void loginSuccess(BaseResponse<LoginResponse> response);

    /**
     * 登录失败
     */
    void loginFailed(String errorMsg);

    /**
     * 超时
     */
    void loginTimeOut();
}
