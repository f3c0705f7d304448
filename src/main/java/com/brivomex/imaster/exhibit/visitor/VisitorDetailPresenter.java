/*
 * Presenter contract for loading visitor details, changing their collection state and cancelling
 * pending requests.
 */
package com.brivomex.imaster.exhibit.visitor;

import com.brivomex.imaster.baselib.base.Presenter;

public interface VisitorDetailPresenter extends Presenter{
    void loadDetail(String id);

    void updateCollection(String id, String subjectId, boolean deleted);

    void cancelRequests();
}
