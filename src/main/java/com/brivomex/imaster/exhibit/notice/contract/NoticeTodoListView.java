package com.brivomex.imaster.exhibit.notice.contract;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.model.response.NoticeTodoDetailResponse;

import java.util.List;

public interface NoticeTodoListView extends BaseView<NoticeTodoListPresenter> {
    /**
     * Receives the whole to-do list at once; each item uses the detail response type.
     */
    void onLoadNoticeSuccess(List<NoticeTodoDetailResponse> todoDetailResponses);

    void onLoadNoticeFailed(String error);
}
