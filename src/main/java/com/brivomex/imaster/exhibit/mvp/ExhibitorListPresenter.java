/*
 * Contract that loads exhibitors for a navigation plan id page by page, with either filter data or
 * a sort type, toggles collection, checks guide status, and ends use through detachView.
 */
package com.brivomex.imaster.exhibit.mvp;

import android.content.Context;

import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;

import java.util.List;

/**
 * 按展馆（平面图楼层）加载展商
 */
public interface ExhibitorListPresenter {

    void loadExhibitors(String navigatePlanId, int page, List<FilterExhibitorData> filterData);

    void loadExhibitorsBySort(String navigatePlanId, int page, String sortType);

    void changeCollectionState(boolean isCollect, String exhibitorId, String id, String collectionId);

    void checkGuideStatus(Context context);

    void detachView();
}
