/*
 * Callbacks through which the visitor detail presenter reports a loaded detail, a successful
 * collection update, and error messages for either.
 */
package com.brivomex.imaster.exhibit.visitor;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.model.response.VisitorDetailResponse;

public interface VisitorDetailView extends BaseView<VisitorDetailPresenter> {
    void onDetailLoaded(VisitorDetailResponse data);

    void onCollectionSuccess();

    void onCollectionError(String msg);

    void onDetailError(String msg);
}
