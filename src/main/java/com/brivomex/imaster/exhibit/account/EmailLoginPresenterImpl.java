/*
 * Logs in with email and password and reports the result to the view. Headers and body arrive in
 * separate callbacks. The Authorization header, when present, is stored in the static
 * AppConfig.token. The body decides between loginSuccess and loginFailed.
 */
package com.brivomex.imaster.exhibit.account;

import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.exhibit.data.callback.EFCallback;
import com.brivomex.imaster.exhibit.login.EmailLoginPresenter;
import com.brivomex.imaster.exhibit.login.EmailLoginView;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.LoginEnRequest;
import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.brivomex.imaster.exhibit.model.response.LoginResponse;
import com.brivomex.imaster.exhibit.utils.AppConfig;

import okhttp3.Headers;

public class EmailLoginPresenterImpl implements EmailLoginPresenter {

    private EmailLoginView view;

    public EmailLoginPresenterImpl(EmailLoginView view) {
        this.view = view;
    }

    /**
     * 通过邮箱登录
     *
     * @param email    邮箱
     * @param password 密码
     */
    @Override
    public void loginWithEmail(String email, String password) {
        LoginEnRequest request = new LoginEnRequest();
        request.email = email;
        request.password = password;
        // Nothing in the header callback looks at the body result, so a token is kept whatever the
        // body reports.
        new BaseNewRequest<>(request, true).post(new EFCallback<BaseResponse<LoginResponse>>(LoginResponse.class) {

            @Override
            public void onSuccessHeader(Headers headers) {

                if (headers != null && headers.size() > 0) {
                    String token = headers.get("Authorization");
                    // Only whether a token was present is logged, not its value.
                    LogUtils.log("login token received: " + (token != null));
                    // A missing header leaves any earlier AppConfig.token as it was.
                    if (token == null) return;
                    AppConfig.token = token;
                }

            }

            @Override
            public void onSuccess(BaseResponse<LoginResponse> response) {
                if (view != null) {
                    // A body that parses but is not successful is reported as failure with the
                    // server message.
                    if (response.isSuccess()) {
                        view.loginSuccess(response);
                    } else {
                        view.loginFailed(response.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                if (view != null) {
                    view.loginFailed(errorMsg);
                }
            }

            // Timeouts go to their own view callback rather than to loginFailed.
            @Override
            public void onLoginTimeOut() {
                if (view != null) {
                    view.loginTimeOut();
                }
            }
        });
    }
}
