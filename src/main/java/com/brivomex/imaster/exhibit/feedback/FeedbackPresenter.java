/*
 * Abstract paged-list presenter for feedback. It keeps the page given at construction for
 * subclasses and declares loading and cancelling.
 */
package com.brivomex.imaster.exhibit.feedback;

import com.brivomex.imaster.baselib.base.BaseListPresenter;
import com.brivomex.imaster.baselib.base.BaseListView;

public abstract class FeedbackPresenter extends BaseListPresenter {
    protected int page;

    public FeedbackPresenter(BaseListView view, int page) {
        super(view);
        this.page = page;
    }

    public abstract void loadFeedback(int page);

    public abstract void cancelLoad();
}
