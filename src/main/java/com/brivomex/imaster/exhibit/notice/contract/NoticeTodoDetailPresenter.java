package com.brivomex.imaster.exhibit.notice.contract;

import com.brivomex.imaster.baselib.base.Presenter;

public interface NoticeTodoDetailPresenter extends Presenter {
    /**
     * Both values go into one detail request; cancelRequest stops the latest one.
     */
    void loadTodoDetail(String businessId, String moduleType);
    void cancelRequest();
}
