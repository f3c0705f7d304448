/*
 * Base for the visitor list presenter. It extends BaseListPresenter with a list view and declares
 * plain loading, keyword search, label-filter queries, collection toggling, guide status checks
 * and request cancellation for subclasses to implement.
 */
package com.brivomex.imaster.exhibit.visitor;

import android.content.Context;

import com.brivomex.imaster.baselib.base.BaseListPresenter;
import com.brivomex.imaster.baselib.base.BaseListView;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;

import java.util.List;

public abstract class VisitorListPresenter extends BaseListPresenter{
    public VisitorListPresenter(BaseListView view) {
        super(view);
    }

    public abstract void cancelRequests();

    public abstract void searchVisitors(int mPage, String text, List<FilterExhibitorData> selectLabelList);

    public abstract void loadVisitorsByFilter(int page,List<FilterExhibitorData> selectLabelList);

    public abstract void loadVisitors(int page, boolean isFirst);

    /**
     * isAddCollection picks between adding and cancelling a collection for the given subject.
     */
    public abstract void changeCollectionState(boolean isAddCollection, String exhibitorId, String subjectType, String subject);

    public abstract void checkGuideStatus(Context context);
}
