/*
 * Abstract list presenter for circle pages. Each subclass builds and sends the paged request in
 * loadPage and reports results through the inherited list-presenter methods.
 */
package com.brivomex.imaster.exhibit.businesscircle.mvp;

import com.brivomex.imaster.baselib.base.BaseListPresenter;
import com.brivomex.imaster.baselib.base.BaseListView;

public abstract class BaseCirclePagePresenter extends BaseListPresenter {
    public BaseCirclePagePresenter(BaseListView mIView) {
        super(mIView);
    }

    /**
     * 加载分页数据
     *
     * @param pageNo
     */
    public abstract void loadPage(int pageNo, int pageRow, String keyParam);
}
