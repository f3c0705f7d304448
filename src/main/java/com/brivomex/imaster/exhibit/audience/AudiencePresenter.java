/*
 * Contract for loading audience info, verifying a face image and uploading an avatar file.
 */
package com.brivomex.imaster.exhibit.audience;

import com.brivomex.imaster.baselib.base.Presenter;

import java.io.File;

public interface AudiencePresenter extends Presenter {

    void loadAudienceInfo();

    void verifyFace(String faceImage);

    void uploadAvatar(File avatar);
}
