/*
 * Declares what a concrete exhibit list presenter must supply: paged loads by sort, keyword, tag
 * list, or tags plus a name, toggling an item's collection state, checking the guide flag, and
 * cancelling pending requests. The constructor passes the list view on to BaseListPresenter.
 */
package com.brivomex.imaster.exhibit.presenter;

import android.content.Context;

import com.brivomex.imaster.baselib.base.BaseListPresenter;
import com.brivomex.imaster.baselib.base.BaseListView;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;

import java.util.List;

/**
 * 展品列表 presenter
 */
public abstract class ExhibitPresenter extends BaseListPresenter {

    public ExhibitPresenter(BaseListView baseListView) {
        super(baseListView);
    }

    public abstract void changeCollectionState(boolean isCollect, String id, String collectionSubjectType, String collectionSubjectId);

    public abstract void loadExhibitsBySort(int page, String sortID);

    public abstract void loadExhibitsBySearch(int page, String keyword, String trim);

    public abstract void loadExhibitsByTag(int page, List<FilterExhibitorData> ids);

    public abstract void loadExhibitsByTagAndName(int page, List<FilterExhibitorData> ids, String tagName, String trim);

    public abstract void checkGuideStatus(Context context);

    public abstract void cancelRequests();
}
