/*
 * Operations a home screen presenter offers: guide status, home configuration, exhibition info,
 * live state for a course id, and the pavilion list for the panoramic map, declared alongside
 * detachView.
 */
package com.brivomex.imaster.exhibit.home;

import android.content.Context;

import com.brivomex.imaster.baselib.base.Presenter;

public interface HomePresenter extends Presenter {

    /**
     * 首页数据请求
     */
    void detachView();
    void loadGuideStatus(Context context);
    void loadHomeConfig(boolean enable);
    void loadExhibitionInfo();
    void getHomeLiveState(String courseId);
    /**
     * 全景地图-展馆列表查询
     */
    void loadPavilionMap();


}
