/*
 * Abstract list presenter for home pages: it passes a BaseListView to the base class and leaves
 * loading a page by index and type to subclasses.
 */
package com.brivomex.imaster.exhibit.home;

import com.brivomex.imaster.baselib.base.BaseListPresenter;
import com.brivomex.imaster.baselib.base.BaseListView;

public abstract class HomeBasePresenter extends BaseListPresenter {

    public HomeBasePresenter(BaseListView view) {
        super(view);
    }

    /**
     * 加载指定页面
     * @param pageIndex 页面索引
     * @param type type
     */
    public abstract void loadPage(int pageIndex, int type);
}
