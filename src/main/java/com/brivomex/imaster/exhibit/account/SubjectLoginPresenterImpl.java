/*
 * Logs in with a subject code, optionally limited to an exhibition id and a person join id, and
 * reports the outcome through LoginCallback. The two ids come from setters and are read when
 * subjectLogin builds its request, so they must be set before that call to be included. As in the
 * other login flows, the Authorization header is copied into the static AppConfig.token.
 */
package com.brivomex.imaster.exhibit.account;

import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.exhibit.data.callback.EFCallback;
import com.brivomex.imaster.exhibit.login.LoginCallback;
import com.brivomex.imaster.exhibit.login.SubjectLoginCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.SubjectLoginRequest;
import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.brivomex.imaster.exhibit.model.response.LoginResponse;
import com.brivomex.imaster.exhibit.utils.AppConfig;
import com.brivomex.imaster.exhibit.widget.edittext.utils.StringUtils;

import okhttp3.Headers;

public class SubjectLoginPresenterImpl implements SubjectLoginCallback {

    private LoginCallback view;

    public SubjectLoginPresenterImpl(LoginCallback view) {
        this.view = view;
    }

    /**
     * Both ids start empty, and an empty value keeps that id out of the request.
     */
    private String exhibitionId = "";
    private String personJoinId = "";

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setPersonJoinId(String personJoinId) {
        this.personJoinId = personJoinId;
    }

    /**
     * 主题验证登录
     */
    @Override
    public void subjectLogin(String code) {
        SubjectLoginRequest request = new SubjectLoginRequest();
        request.subjectType = code;
        // Empty ids leave the request's own field values in place, so calling a setter with an
        // empty string has the same effect as not calling it.
        if (!StringUtils.isEmpty(exhibitionId)) request.exhibitionId = exhibitionId;
        if (!StringUtils.isEmpty(personJoinId)) request.personJoinId = personJoinId;
        new BaseNewRequest<>(request, true).post(new EFCallback<BaseResponse<LoginResponse>>(LoginResponse.class) {

            @Override
            public void onSuccessHeader(Headers headers) {
                if (headers != null && headers.size() > 0) {
                    String token = headers.get("Authorization");
                    // Only whether a token was present is logged, under a label of its own.
                    LogUtils.log("subjectLogon token received: " + (token != null));
                    if (token == null) return;
                    AppConfig.token = token;
                }
            }

            @Override
            public void onSuccess(BaseResponse<LoginResponse> response) {
                if (view != null) {
                    // Success hands over the whole response, while a rejection passes only its
                    // message.
                    if (response.isSuccess()) {
                        view.loginSuccess(response);
                    } else {
                        view.loginFailed(response.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                if (view != null) view.loginFailed(errorMsg);
            }

            @Override
            public void onLoginTimeOut() {
                if (view != null) view.loginTimeOut();
            }
        });
    }
}
