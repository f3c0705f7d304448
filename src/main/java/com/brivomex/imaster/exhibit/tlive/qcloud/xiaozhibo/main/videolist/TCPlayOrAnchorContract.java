/*
 * Pairs the watch and push pages with a shared presenter. The anchor and audience views add
 * nothing to PlayView, so both pages take the same callbacks for business cards, collections,
 * likes and watch logs. The presenter builds on the base list presenter, so the recommended
 * product list can use its paging.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist;

import com.brivomex.imaster.baselib.base.BaseListPresenter;
import com.brivomex.imaster.baselib.base.BaseListView;

/**
 * 观看直播/主播推流页契约
 */
public interface TCPlayOrAnchorContract {

    interface PlayView extends BaseListView<Presenter> {
        void addVisitingCardSuccess(Boolean result);

        void addVisitingCardError(String msg);

        /**
         * Collection results carry the item id and a message along with the success flag, so the
         * view can tell which entry changed.
         */
        void onCallbackAddCollection(boolean success, String id, String msg);

        void onCallbackCancleCollection(boolean success, String id, String msg);

        void thumbUpSuccess(Boolean result);

        void thumbUpError(String msg);

        void watchLogSuccess(Boolean result);

        void watchLogError(String msg);
    }

    /**
     * An empty marker, so the anchor page can be typed apart from the audience page while keeping
     * every PlayView callback.
     */
    interface TCAnchorView extends PlayView {
    }

    interface TCAudienceView extends PlayView {
    }

    /**
     * This is an abstract class rather than an interface, so it can inherit list handling from
     * BaseListPresenter. Its constructor takes any BaseListView, not only a PlayView.
     */
    abstract class Presenter extends BaseListPresenter {

        public Presenter(BaseListView view) {
            super(view);
        }

        public abstract void addVisitingCard(String userId, String projectId);

        public abstract void changeCollectionState(boolean isCollection, String id, String userAccountId, String topicId);

        public abstract void getRecommendProductList(String currentVideoid, int pageNum);

        public abstract void thumbUp(String liveId, String userAccountId);

        /**
         * The state and watchType strings are passed on as they are. The playback page supplies
         * "2" as its watch type.
         */
        public abstract void watchLog(String liveId, String userAccountId, String state, String watchType);
    }
}
