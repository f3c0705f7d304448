/*
 * Base for presenters that load a plan's exhibitors page by page and narrow them by exhibitor name
 * or by selected filter attributes. Subclasses supply the three loaders, and the inherited list
 * presenter handles the results.
 */
package com.brivomex.imaster.exhibit.module.exhibitor;

import com.brivomex.imaster.baselib.base.BaseListPresenter;
import com.brivomex.imaster.baselib.base.BaseListView;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;

import java.util.List;

public abstract class ExhibitorFilterPresenter extends BaseListPresenter{

    public ExhibitorFilterPresenter(BaseListView mView) {
        super(mView);
    }

    public abstract void loadExhibitors(String navigatePlanId,int pageNum,int pageRows);

    public abstract void filterByName(String navigatePlanId,int pageNum,String exhibitorName);

    public abstract void filterByTags(String navigatePlanId,int pageNum, List<FilterExhibitorData> attributes);
}
