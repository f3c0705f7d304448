package com.brivomex.imaster.exhibit.notice.contract;

import com.brivomex.imaster.baselib.base.Presenter;

public interface NoticeTodoListPresenter extends Presenter {
    /**
     * type is passed unchanged into the to-do list request.
     */
    void loadTodoList(String type);
    void cancelRequest();
}
