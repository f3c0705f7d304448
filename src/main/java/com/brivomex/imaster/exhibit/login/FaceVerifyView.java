/*
 * Verification outcome; on success FaceVerifyPresenterImpl echoes back the id it was asked to
 * verify.
 */
package com.brivomex.imaster.exhibit.login;

import com.brivomex.imaster.exhibit.common.mvp.MvpView;

public interface FaceVerifyView extends MvpView {

    void onVerifySuccess(String personId);

    void onVerifyFailed(String errorMsg);
}
