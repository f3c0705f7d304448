/*
 * Contract for the personal info screen's presenter: load user info, upload an avatar or a
 * business card, and load location lists for a selector field.
 */
package com.brivomex.imaster.exhibit.mine.info.contract;

import com.brivomex.imaster.baselib.base.Presenter;
import com.brivomex.imaster.exhibit.widget.info.SelectLineEditText;

import java.io.File;

/**
 * desc: 个人信息，Presenter
 */

public interface UserInfoPresenter extends Presenter {

    void runBackground();

    void loadUserInfo(String exhID);

    void uploadAvatar(File filename);

    void uploadVcard(File filename);

    void loadLocations(SelectLineEditText locationName, String type, String id);
}
