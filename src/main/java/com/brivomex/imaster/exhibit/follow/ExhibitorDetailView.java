package com.brivomex.imaster.exhibit.follow;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.model.response.ExhibitorDetailResponse;

/**
 * 展商详情与关注（收藏）结果
 */
public interface ExhibitorDetailView extends BaseView<FollowPresenter> {

    default void setPresenter(FollowPresenter presenter) {
    }

    void getExhibitorDetailSuccess(ExhibitorDetailResponse exhibitorDetail);

    void getExhibitorDetailFailed(String msg);

    void onCallbackAddCollection(boolean success, String collectionId, String msg);

    void onCallbackCancleCollection(boolean success, String collectionId, String msg);
}
