/*
 * Presenter contract for loading a conference's filter labels.
 */
package com.brivomex.imaster.exhibit.h;

import com.brivomex.imaster.baselib.base.Presenter;

public interface FilterLabelPresenter extends Presenter {

    //获取筛选的标签
    public void loadLabels(String conferenceId);
    
}
