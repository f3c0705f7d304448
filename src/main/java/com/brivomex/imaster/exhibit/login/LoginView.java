/*
 * Phone login results; from LoginPresenterImpl, getSmsCodeFailed may receive null on transport
 * failure or a response with code 1003 on timeout.
 */
package com.brivomex.imaster.exhibit.login;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.brivomex.imaster.exhibit.model.response.LoginResponse;

public interface LoginView extends BaseView<LoginPresenter> {

    void getSmsCodeSuccess();

    void getSmsCodeFailed(BaseResponse response);

    void getGraphicCodeSuccess(BaseResponse<String> baseResponse);

    void getGraphicCodeFailed();

    void loginSuccess(BaseResponse<LoginResponse> response);

    void loginFailed(String errorMsg);

    void loginTimeOut();
}
