/*
 * Callbacks the main-screen presenter uses to hand loaded data, permission requests and messages
 * back to the main activity.
 */
package com.brivomex.imaster.exhibit.mainpage;

import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.model.response.CustomerServiceResponse;

import java.util.List;

/**
 * 首页（MainActivity）
 */
public interface MainView {

    void onUserInfoLoaded(UserInfoNew userInfo);

    /**
     * 展商：待领取的券
     */
    void showToReceivePop(List<String> titles);

    /**
     * 展商：申请录音权限（室内定位）
     */
    void requestRecordPermission(boolean isAudience);

    /**
     * The support account arrives through one of two callbacks: success with the response, or
     * failure with an error text.
     */
    void onCallCenterAccountLoadSuccess(CustomerServiceResponse response);

    void onCallCenterAccountFailed(String error);

    void showMessage(String msg);
}
