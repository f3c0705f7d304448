/*
 * Handles the verification-code step of login: onPair sends the SMS code and email with the app id
 * and the stored password, then passes the login result or error to the LoginResultCallback. On
 * success the Authorization response header, when present, replaces the static AppConfig.token.
 */
package com.brivomex.imaster.exhibit.account;

import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.login.LoginResultCallback;
import com.brivomex.imaster.exhibit.login.PairCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.VerifyCodeRequest;
import com.brivomex.imaster.exhibit.model.response.LoginResponse;
import com.brivomex.imaster.exhibit.utils.AppConfig;

import okhttp3.Headers;

/**
 * 验证码Presenter
 */

public class VerifyCodePresenterImpl implements PairCallback {
    /**
     * Receives the result or the error message from the login request.
     */
    LoginResultCallback view;

    public VerifyCodePresenterImpl(LoginResultCallback view) {
        this.view = view;
    }

    @Override
    public void onPair(String smsCode, String email) {
        VerifyCodeRequest request = new VerifyCodeRequest();
        request.smsCode = smsCode;
        request.appId = AppConfig.appId;
        request.email = email;
        // The password is read from SharePreferHelper at call time, so it must already be saved
        // before onPair runs.
        request.password = SharePreferHelper.getUserPassword();
        BaseNewRequest<VerifyCodeRequest> baseNewRequest = new BaseNewRequest<>(request);
        baseNewRequest.post(new EFDataCallback<LoginResponse>(LoginResponse.class) {
            @Override
            public void onDataSuccess(LoginResponse loginResponse) {
                view.onLoginResult(loginResponse);
            }

            @Override
            public void onFailed(String msg) {
                view.onLoginError(msg);
            }

            // Both failure kinds reach the same onLoginError, so the view cannot tell them apart.
            @Override
            public void onDevFailed(String msg) {
                view.onLoginError(msg);
            }

            @Override
            public void onSuccessHeader(Headers headers) {
                if (headers != null && headers.size() > 0) {
                    String authToken = headers.get("Authorization");
                    LogUtils.log("login token present: " + (authToken != null));
                    // A missing Authorization header returns early and leaves the earlier token in
                    // place.
                    if (authToken == null) {
                        return;
                    }
                    AppConfig.token = authToken;
                }
            }
        });
    }
}
