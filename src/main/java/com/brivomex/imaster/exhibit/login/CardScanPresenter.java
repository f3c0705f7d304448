/*
 * Card scan presenter in which uploading a card photo and parsing a card from an image URL are
 * separate calls.
 */
package com.brivomex.imaster.exhibit.login;

import com.brivomex.imaster.baselib.base.Presenter;

import java.io.File;

public interface CardScanPresenter extends Presenter {

    /**
     * 上传名片图片
     */
    void uploadCardImage(File file);

    /**
     * 通过图片URL解析名片
     */
    void analyzeCardUrl(String imageUrl);
}
