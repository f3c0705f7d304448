/*
 * Covers the phone login steps: fetching a graphic code through release, sending an SMS code and
 * logging in with it, plus keeping the last mobile number in shared preferences. Each request's
 * Retrofit call is kept in its own field so cancelRequests can abort whatever is still running.
 * The Authorization header seen by the SMS and login callbacks is copied to the static
 * AppConfig.token. Every view callback is skipped when the view is null.
 */
package com.brivomex.imaster.exhibit.account;

import android.content.Context;

import com.brivomex.imaster.baselib.cache.rom.SharedPrefsUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.exhibit.data.callback.EFCallback;
import com.brivomex.imaster.exhibit.login.LoginPresenter;
import com.brivomex.imaster.exhibit.login.LoginView;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.GraphicCodeRequest;
import com.brivomex.imaster.exhibit.model.request.LoginRequest;
import com.brivomex.imaster.exhibit.model.request.SmsCodeRequest;
import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.brivomex.imaster.exhibit.model.response.LoginResponse;
import com.brivomex.imaster.exhibit.utils.AppConfig;

import okhttp3.Headers;

import retrofit2.Call;

public class LoginPresenterImpl implements LoginPresenter {

    private final LoginView view;
    /**
     * Each of these three fields holds the latest call of its kind; a repeat request replaces the
     * field, so only the newest one can be cancelled.
     */
    private Call smsCall;
    private Call loginCall;
    private Call pendingCall;

    public LoginPresenterImpl(LoginView view) {
        this.view = view;
    }

    /**
     * 发短信验证码
     */
    @Override
    public void sendSmsCode(String mobile, String graphCode, String countryCode) {
        SmsCodeRequest request = new SmsCodeRequest();
        request.mobile = mobile;
        request.graphicCode = graphCode;
        request.countryCode = countryCode;
        // The graphic code entered by the user travels with the mobile and the country code, and
        // an Authorization header on this response is stored just like a login token.
        smsCall = new BaseNewRequest<>(request, true).post(new EFCallback<BaseResponse<String>>(String.class) {
            @Override
            public void onFailed(String errorMsg) {
                if (view != null) {
                    // Transport failures pass null, so the view must cope with a null response.
                    view.getSmsCodeFailed(null);
                }
            }

            @Override
            public void onLoginTimeOut() {
                // A timeout goes through the same failure callback, but with a synthesized
                // response whose code is 1003, distinct from the null passed by onFailed.
                BaseResponse response = new BaseResponse<>();
                response.setCode("1003");
                if (view != null) {
                    view.getSmsCodeFailed(response);
                }
            }

            @Override
            public void onSuccessHeader(Headers headers) {

                if (headers != null && headers.size() > 0) {
                    String token = headers.get("Authorization");
                    LogUtils.log("login token received: " + (token != null));
                    if (token == null) return;
                    AppConfig.token = token;
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (view != null) {
                    // A server-side rejection hands the whole response to the view, so its code
                    // and message are available there.
                    if (response.isSuccess()) {
                        view.getSmsCodeSuccess();
                    } else {
                        view.getSmsCodeFailed(response);
                    }
                }
            }
        });
    }

    /**
     * 取消请求
     */
    @Override
    public void cancelRequests() {
        // Each call is cancelled on its own; a null field means that request was never started.
        if (smsCall != null) {
            smsCall.cancel();
        }

        if (loginCall != null) {
            loginCall.cancel();
        }

        if (pendingCall != null) {
            pendingCall.cancel();
        }
    }

    /**
     * 登录
     */
    @Override
    public void login(String mobile, String smsCode, String countryCode) {
        LoginRequest request = new LoginRequest();
        request.mobile = mobile;
        request.smsCode = smsCode;
        request.countryCode = countryCode;
        // Same flow as the email login: the header stores the token, a successful body picks
        // loginSuccess, and everything else goes to loginFailed except timeouts.
        loginCall = new BaseNewRequest<>(request, true).post(new EFCallback<BaseResponse<LoginResponse>>(LoginResponse.class) {

            @Override
            public void onSuccessHeader(Headers headers) {

                if (headers != null && headers.size() > 0) {
                    String token = headers.get("Authorization");
                    LogUtils.log("login token received: " + (token != null));
                    if (token == null) return;
                    AppConfig.token = token;
                }
            }

            @Override
            public void onSuccess(BaseResponse<LoginResponse> response) {
                if (view != null) {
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

            @Override
            public void onLoginTimeOut() {
                if (view != null) {
                    view.loginTimeOut();
                }
            }
        });
    }

    /**
     * 获取保存的手机号
     */
    @Override
    public String getSavedMobile(Context context) {
        // Returns the mobile stored by saveMobile under the psnMobile key, or an empty string if
        // none was saved; the cast expects the stored value to be a String.
        return (String) SharedPrefsUtils.getValue(context, "psnMobile", "");
    }

    @Override
    public void saveMobile(Context context, String mobile) {
        SharedPrefsUtils.putValue(context, "psnMobile", mobile);
    }

    /**
     * 获取（刷新）图形验证码
     */
    @Override
    public void release() {
        // The call goes to pendingCall so cancelRequests can stop it, and the response body is
        // handed to the view without checking isSuccess.
        pendingCall = new BaseNewRequest<>(new GraphicCodeRequest(), true).post(new EFCallback<BaseResponse<String>>(String.class) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (view != null) {
                    view.getGraphicCodeSuccess(response);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                // Only transport failures reach getGraphicCodeFailed, and it receives no message.
                if (view != null) {
                    view.getGraphicCodeFailed();
                }
            }
        });
    }
}
