package com.brivomex.imaster.exhibit.login;

import android.widget.TextView;

import java.io.File;

/**
 * 注册时完善用户信息 Presenter
 */
public interface UserInfoPresenter {

    /** 上传头像 */
    void uploadAvatar(File file);

    /** 加载国家/省/市列表，fieldName 为 psjCountry / psjProvince / psjCity */
    void loadLocations(TextView textView, String fieldName, String parentId);

    /** 提交用户信息 */
    void completeUserInfo(String headImage, String name, String corporateName, String post, int countryId, int provinceId, int cityId, String address, String telephone, String email, String smsCode);

    /** 发送手机验证码 */
    void sendSmsCode(String telephone, String countryCode);
}
