/*
 * Callbacks the presenter drives: a loaded detail, a load failure message, a plain message, and a
 * signal that collection state flipped.
 */
package com.brivomex.imaster.exhibit.mvp;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.model.response.VisitorDetailResponse;

/**
 * 观众详情页
 */
public interface AudienceDetailView extends BaseView<AudienceDetailPresenter> {

    void onDetailLoaded(VisitorDetailResponse response);

    void showMessage(String message);

    void onNetError(String message);

    /**
     * 收藏状态已在服务端切换
     */
    void toggleCollection();
}
