/*
 * Abstract presenter with one paged load per footprint kind, each taking a page number and a page
 * size; the constructor accepts any BaseListView and hands it to BaseListPresenter.
 */
package com.brivomex.imaster.exhibit.footprint;

import com.brivomex.imaster.baselib.base.BaseListPresenter;
import com.brivomex.imaster.baselib.base.BaseListView;

/**
 * Loads the pages of visited exhibits and exhibitors.
 */
public abstract class FootprintPresenter extends BaseListPresenter {

    public FootprintPresenter(BaseListView view) {
        super(view);
    }

    public abstract void loadExhibitors(int page, int pageSize);

    public abstract void loadExhibits(int page, int pageSize);
}
