/*
 * Receives card scan results; CardScanPresenterImpl passes the upload response message to
 * onUploadSuccess and may pass an empty error message.
 */
package com.brivomex.imaster.exhibit.login;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.entity.CardUserInfo;

public interface CardScanView extends BaseView<CardScanPresenter> {

    void onUploadSuccess(String url);

    void showCardInfo(CardUserInfo cardInfo);

    void showError(String errorMsg);
}
