/*
 * Phone login presenter covering the SMS code, login, request cancelling and a saved mobile
 * number.
 */
package com.brivomex.imaster.exhibit.login;

import android.content.Context;

import com.brivomex.imaster.baselib.base.Presenter;

public interface LoginPresenter extends Presenter {

    /**
     * 发短信验证码
     */
    void sendSmsCode(String mobile, String graphCode, String countryCode);

    /**
     * 取消请求
     */
    void cancelRequests();

    /**
     * 登录
     */
    void login(String mobile, String smsCode, String countryCode);

    /**
     * 获取保存的手机号
     */
    String getSavedMobile(Context context);

    /**
     * Stores the value that getSavedMobile later returns.
     */
    void saveMobile(Context context, String mobile);

    /**
     * In LoginPresenterImpl this requests a graphic code.
     */
    void release();
}
