/*
 * Loads the exhibition list and handles choosing one exhibition by its id.
 */
package com.brivomex.imaster.exhibit.login;

import com.brivomex.imaster.baselib.base.Presenter;

public interface ExhibitionSelectPresenter extends Presenter {

    /**
     * 获取展会列表
     */
    void loadExhibitions();

    /**
     * @param exhibitionId 展会id
     */
    void selectExhibition(String exhibitionId);
}
