/*
 * List view callbacks for the visitor total, the guide read flag, and the outcomes of adding or
 * cancelling a collection.
 */
package com.brivomex.imaster.exhibit.visitor;

import com.brivomex.imaster.baselib.base.BaseListView;

public interface VisitorListView extends BaseListView<VisitorListPresenter> {
    void onVisitorCount(int count);

    void showGuideStatus(boolean yetRead);

    void onCallbackCancleCollection(boolean success, String id, String msg);

    void onCallbackAddCollection(boolean success, String id, String msg);
}
