/*
 * Declares the same callbacks as CompleteInfoView, but the field setter and the location picker
 * target EFPublicEditText widgets, and upload results carry an extra int type alongside the upload
 * entity.
 */
package com.brivomex.imaster.exhibit.login;

import com.brivomex.imaster.exhibit.model.ImageUploadEntity;
import com.brivomex.imaster.exhibit.model.response.CompleteUserInfoResponse;
import com.brivomex.imaster.exhibit.model.response.LocationData;
import com.brivomex.imaster.exhibit.widget.EFPublicEditText;

import java.util.List;

public interface InfoEditView {
    /**
     * 显示图片上传失败提示
     */
    void showUploadFailed();

    /**
     * 发送验证码成功
     */
    void getSmsCodeSuccess();

    void onFieldError(String errorMsg);

    /**
     * 设置输入框的值
     *
     * @param editText 输入框
     * @param content  新的值
     */
    void setFieldText(EFPublicEditText editText, String content);

    /**
     * 显示地点选择对话框
     */
    void showLocationPicker(EFPublicEditText tvCountry, String selectId, List<LocationData> locationData);

    /**
     * 显示上传结果
     */
    void showImageUpload(ImageUploadEntity uploadEntity, int type);

    /**
     * 显示信息填写界面
     */
    void showUserInfo(CompleteUserInfoResponse infoResponse);

    void showInfoError(String errorMsg);
}
