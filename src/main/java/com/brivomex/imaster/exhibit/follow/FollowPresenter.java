package com.brivomex.imaster.exhibit.follow;

import com.brivomex.imaster.baselib.base.Presenter;

/**
 * 关注（收藏）展商的逻辑层
 */
public interface FollowPresenter extends Presenter {

    /**
     * 收藏或取消收藏
     *
     * @param collectionId 已收藏时的收藏记录id
     * @param exhibitorId  展商id
     * @param collected    当前是否已收藏：是则取消，否则收藏
     */
    void toggleCollect(String collectionId, String exhibitorId, boolean collected);
}
