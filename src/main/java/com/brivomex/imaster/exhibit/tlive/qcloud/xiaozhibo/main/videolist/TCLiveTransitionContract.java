/*
 * Pairs a view and a presenter for the live transition screen. Each presenter call takes a live
 * ID. Its result comes back to the view as a matching success callback with the data, or a failure
 * callback with a message.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.model.response.LiveDetailResponse;

/**
 * 直播转场契约
 */
public interface TCLiveTransitionContract {

    interface TCLiveTransitionView extends BaseView<Presenter> {
        void getCanLiveStateFailed(String msg);

        void getCanLiveStateSuccess(Boolean bean);

        void getLiveDetailFailed(String msg);

        void getLiveDetailSuccess(LiveDetailResponse bean);

        void updateUserWantSeeFailed(String msg);

        void updateUserWantSeeSuccess(Boolean bean);
    }

    /**
     * The base presenter is named in full because this nested interface has the same simple name.
     */
    interface Presenter extends com.brivomex.imaster.baselib.base.Presenter {
        void getCanLiveState(int liveId);

        void getLiveDetail(int liveId);

        void updateUserWantSee(int liveId);
    }
}
