package com.brivomex.imaster.exhibit.notice.contract;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.model.response.NoticeTodoDetailResponse;

public interface NoticeTodoDetailView extends BaseView<NoticeTodoDetailPresenter> {
    void showTodoDetail(NoticeTodoDetailResponse detailResponse);

    /**
     * Error text from either failure callback of the presenter arrives here.
     */
    void onLoadNoticeFailed(String error);
}
