/*
 * Declares the loads a collection list view can ask for: exhibitors, exhibits and audiences by
 * page number, filtered variants that also take a question list, and a meetings load with no page.
 * The constructor only hands the view to BaseListPresenter.
 */
package com.brivomex.imaster.exhibit.ui.collection;

import com.brivomex.imaster.baselib.base.BaseListPresenter;
import com.brivomex.imaster.baselib.base.BaseListView;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;

import java.util.List;

public abstract class CollectionPresenter extends BaseListPresenter {

    public CollectionPresenter(BaseListView listView) {
        super(listView);
    }

    public abstract void loadExhibitorsByFilter(int pageNum, List<FilterExhibitorData> questionList);

    public abstract void loadAudiences(int pageNum);

    public abstract void loadExhibitsByFilter(int pageNum, List<FilterExhibitorData> questionList);

    public abstract void loadExhibitors(int pageNum);

    public abstract void loadExhibits(int pageNum);

    /**
     * Takes no page number, so callers cannot page through meetings.
     */
    public abstract void loadMeetings();
}
