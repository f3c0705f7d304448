/*
 * Sets out the view and presenter for the live list tabs. All four tab views share the callbacks
 * in LiveListView: activity types and marking interest in a live. The presenter adds a filtered,
 * paged query on top of the base list presenter.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist;

import com.brivomex.imaster.baselib.base.BaseListPresenter;
import com.brivomex.imaster.baselib.base.BaseListView;
import com.brivomex.imaster.exhibit.model.response.LiveActivityTypeResponse;

import java.util.List;
import java.util.Set;

/**
 * 直播列表（直播、回放、关注、看过）契约
 */
public interface TCVideoListContract {

    interface LiveListView extends BaseListView<Presenter> {
        void getActivityTypeListSuccess(List<LiveActivityTypeResponse> list);

        void getActivityTypeListError(String msg);

        void wantLiveSuccess(Boolean result);

        void wantLiveError(String msg);
    }

    /**
     * These four subinterfaces are empty markers. Each tab can implement its own type while the
     * presenter handles them all as LiveListView.
     */
    interface CollectionTCVideoListView extends LiveListView {
    }

    interface CollectionTCReVideoListView extends LiveListView {
    }

    interface CollectionTCWatchedVideoListView extends LiveListView {
    }

    interface CollectionTCInterestedListView extends LiveListView {
    }

    abstract class Presenter extends BaseListPresenter {

        public Presenter(BaseListView view) {
            super(view);
        }

        public abstract void getActivityTypeList(int useType);

        /**
         * pageNum drives paging. The other ints and the expoType set are filters passed on to the
         * query as they are.
         */
        public abstract void getLiveQueryList(int pageNum, int liveParty, int isHot, int liveTime, Set<Integer> expoType, int searchType);

        public abstract void wantLive(String liveId, String userAccountId);
    }
}
