/*
 * Callbacks the personal info presenter makes into its screen for loads, uploads, card analysis
 * and location lists.
 */
package com.brivomex.imaster.exhibit.mine.info.contract;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;
import com.brivomex.imaster.exhibit.model.response.LocationData;
import com.brivomex.imaster.exhibit.widget.info.SelectLineEditText;

import java.util.List;

/**
 * desc: 个人信息界面
 */

public interface UserInfoView extends BaseView<UserInfoPresenter> {

    /**
     * Reached through the presenter's onResult when some producer delivers a user record.
     */
    void showUserDetail(UserInfoNew userInfo);

    void showLoadError(String errorMsg);

    /**
     * Receives fields built from an uploaded business card after the analysis request succeeds.
     */
    void showUserInfo(UserInfoNew userInfo);

    void showError(String errorMsg);

    void onAvatarUploaded(ImageUploadEntity entity);

    void onUploadFailed();

    /**
     * name echoes the requested type, such as psjCountry, so the view can tell which list level
     * arrived.
     */
    void showLocations(SelectLineEditText view, String name, List<LocationData> data);

    void onLocationError(SelectLineEditText view, String name);

}
