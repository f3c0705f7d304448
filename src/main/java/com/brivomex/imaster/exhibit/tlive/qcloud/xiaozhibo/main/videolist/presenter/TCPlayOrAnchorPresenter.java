/*
 * Sends visiting-card, collection, recommendation, thumb-up and watch-log requests for a live
 * screen that is either the anchor view or the audience view, and routes each server answer back
 * to that screen. The constructor that is used decides which of the two view fields is set, and it
 * stores a matching tag in presenter. Every callback compares that tag with "TCAnchorView" and
 * then calls either the anchor view or the audience view, and it skips the call if the chosen
 * field is null. The recommendation list is reported through onLoadDataSuccess and
 * onLoadDataFailed rather than through a view method. start does nothing, so each request begins
 * only on an explicit call.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.presenter;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.AddCollectionRequest;
import com.brivomex.imaster.exhibit.model.request.AddVisitingCardRequest;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.CancleCollectionRequest;
import com.brivomex.imaster.exhibit.model.request.CheckThumbUpRequest;
import com.brivomex.imaster.exhibit.model.request.WatchLogRequest;
import com.brivomex.imaster.exhibit.model.request.getLiveProductListRequest;
import com.brivomex.imaster.exhibit.model.response.CollectionResponse;
import com.brivomex.imaster.exhibit.model.response.ExhibitListResponse;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.TCPlayOrAnchorContract;

public class TCPlayOrAnchorPresenter extends TCPlayOrAnchorContract.Presenter {

    /**
     * Each instance sets only one of mAnchorView and mAudienceView, depending on which constructor
     * ran; the other stays null.
     */
    private TCPlayOrAnchorContract.TCAnchorView mAnchorView;
    private TCPlayOrAnchorContract.TCAudienceView mAudienceView;
    /**
     * Tag that selects the view inside callbacks. It is "TCAnchorView" after the anchor
     * constructor and "TCAudienceView" after the audience constructor, and any value other than
     * "TCAnchorView" sends results to mAudienceView.
     */
    private String presenter;

    /**
     * The view is passed to the superclass and is also kept in the typed field, so the
     * anchor-specific callbacks can reach methods that only TCAnchorView declares.
     */
    public TCPlayOrAnchorPresenter(TCPlayOrAnchorContract.TCAnchorView view) {
        super(view);
        this.mAnchorView = view;
        presenter = "TCAnchorView";
    }

    /**
     * Mirror of the anchor constructor, which leaves mAnchorView null and makes every callback
     * take the audience branch.
     */
    public TCPlayOrAnchorPresenter(TCPlayOrAnchorContract.TCAudienceView view) {
        super(view);

        this.mAudienceView = view;
        presenter = "TCAudienceView";

    }

    /**
     * 名片夹添加
     *
     * @param userId
     * @param projectId
     */
    @Override
    public void addVisitingCard(String userId, String projectId) {
        AddVisitingCardRequest addVisitingCardRequest = new AddVisitingCardRequest();
        addVisitingCardRequest.userId = userId;
        addVisitingCardRequest.projectId = projectId;
        // Both failure callbacks report the server message through addVisitingCardError, and
        // success passes the Boolean body to addVisitingCardSuccess.
        final BaseNewRequest<AddVisitingCardRequest> request = new BaseNewRequest<>(addVisitingCardRequest);
        request.post(new EFDataCallback<Boolean>(Boolean.class) {
            @Override
            public void onDevFailed(String message) {
                // The tag is checked first and the field second, so when the chosen view field is
                // null nothing is called and the result is dropped.
                if (presenter.equals("TCAnchorView")) {
                    if (mAnchorView != null) {
                        mAnchorView.addVisitingCardError(message);
                    }
                } else {
                    if (mAudienceView != null) {
                        mAudienceView.addVisitingCardError(message);
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                if (presenter.equals("TCAnchorView")) {
                    if (mAnchorView != null) {
                        mAnchorView.addVisitingCardError(message);
                    }
                } else {
                    if (mAudienceView != null) {
                        mAudienceView.addVisitingCardError(message);
                    }
                }
            }

            @Override
            public void onDataSuccess(Boolean result) {
                if (presenter.equals("TCAnchorView")) {
                    if (mAnchorView != null) {
                        mAnchorView.addVisitingCardSuccess(result);
                    }
                } else {
                    if (mAudienceView != null) {
                        mAudienceView.addVisitingCardSuccess(result);
                    }
                }
            }
        });
    }

    /**
     * The request type is chosen from isCollection: true posts an AddCollectionRequest and false
     * posts a CancleCollectionRequest. Both factories receive the negated flag as their first
     * argument, together with userAccountId, topicId and id.
     */
    @Override
    public void changeCollectionState(final boolean isCollection, final String id, String userAccountId, final String topicId) {
        if (isCollection) {
            final AddCollectionRequest request = AddCollectionRequest.createCollectionRequest(!isCollection, userAccountId, topicId, id);

            new BaseNewRequest<>(request).post(new EFDataCallback<CollectionResponse>(CollectionResponse.class) {

                @Override
                public void onFailed(String message) {
                    if (presenter.equals("TCAnchorView")) {
                        if (mAnchorView != null) {
                            // A failure reports false with the id that the caller passed in, along
                            // with the server message, so the view can match it to the item it
                            // tried to change.
                            mAnchorView.onCallbackAddCollection(false, id, message);
                        }
                    } else {
                        if (mAudienceView != null) {
                            mAudienceView.onCallbackAddCollection(false, id, message);
                        }
                    }

                }

                @Override
                public void onDataSuccess(CollectionResponse result) {
                    if (presenter.equals("TCAnchorView")) {
                        if (mAnchorView != null) {
                            // A success reports the id returned in CollectionResponse, not the id
                            // that was passed in, together with an empty message.
                            mAnchorView.onCallbackAddCollection(true, result.getId(), "");
                        }
                    } else {
                        if (mAudienceView != null) {
                            mAudienceView.onCallbackAddCollection(true, result.getId(), "");
                        }
                    }
                }
            });
        } else {
            CancleCollectionRequest request = CancleCollectionRequest.createCollectionRequest(!isCollection, userAccountId, topicId, id);
            new BaseNewRequest<>(request).post(new EFDataCallback<CollectionResponse>(CollectionResponse.class) {

                @Override
                public void onFailed(String message) {
                    if (presenter.equals("TCAnchorView")) {
                        if (mAnchorView != null) {
                            // Follows the same reporting rule as the add branch, but goes through
                            // onCallbackCancleCollection.
                            mAnchorView.onCallbackCancleCollection(false, id, message);
                        }
                    } else {
                        if (mAudienceView != null) {
                            mAudienceView.onCallbackCancleCollection(false, id, message);
                        }
                    }

                }

                @Override
                public void onDataSuccess(CollectionResponse result) {
                    if (presenter.equals("TCAnchorView")) {
                        if (mAnchorView != null) {
                            mAnchorView.onCallbackCancleCollection(true, result.getId(), "");
                        }
                    } else {
                        if (mAudienceView != null) {
                            mAudienceView.onCallbackCancleCollection(true, result.getId(), "");
                        }
                    }
                }
            });
        }
    }

    /**
     * 获取相关的直播推荐
     *
     * @param currentVideoid
     * @param pageNum
     */
    @Override
    public void getRecommendProductList(String currentVideoid, final int pageNum) {
        // Fetches one page of live recommendations for the current video, keyed by its id and the
        // requested page number.
        getLiveProductListRequest request = new getLiveProductListRequest();
        request.id = currentVideoid;
        request.pageNum = pageNum;
        new BaseNewRequest<>(request).post(new EFDataCallback<ExhibitListResponse>(ExhibitListResponse.class) {

            @Override
            public void onDevFailed(String message) {
                // The values false and 1 are passed as fixed arguments alongside the requested
                // page; the success path uses the same pair.
                onLoadDataFailed(false, pageNum, 1, message);
            }

            @Override
            public void onFailed(String message) {
                onLoadDataFailed(false, pageNum, 1, message);
            }

            @Override
            public void onDataSuccess(ExhibitListResponse result) {
                // The hooks take result.getTotal() as the total and result.getList() as the rows
                // of this page.
                onLoadDataSuccess(false, pageNum, 1, result.getTotal(), result.getList());
            }
        });
    }

    /**
     * 点赞
     *
     * @param liveId
     * @param userAccountId
     */
    @Override
    public void thumbUp(String liveId, String userAccountId) {
        // Sends the live id and the user account id; the Boolean answer goes to thumbUpSuccess and
        // the server message goes to thumbUpError on the tagged view.
        CheckThumbUpRequest checkThumbUpRequest = new CheckThumbUpRequest();
        checkThumbUpRequest.liveId = liveId;
        checkThumbUpRequest.userAccountId = userAccountId;
        final BaseNewRequest<CheckThumbUpRequest> request = new BaseNewRequest<>(checkThumbUpRequest);
        request.post(new EFDataCallback<Boolean>(Boolean.class) {
            @Override
            public void onFailed(String message) {
                if (presenter.equals("TCAnchorView")) {
                    if (mAnchorView != null) {
                        mAnchorView.thumbUpError(message);
                    }
                } else {
                    if (mAudienceView != null) {
                        mAudienceView.thumbUpError(message);
                    }
                }

            }

            @Override
            public void onDataSuccess(Boolean result) {
                if (presenter.equals("TCAnchorView")) {
                    if (mAnchorView != null) {
                        mAnchorView.thumbUpSuccess(result);
                    }
                } else {
                    if (mAudienceView != null) {
                        mAudienceView.thumbUpSuccess(result);
                    }
                }
            }
        });
    }

    @Override
    public void watchLog(String liveId, String userAccountId, String state, String watchType) {
        // All four strings are copied into the request as given, and none of them is checked or
        // converted here.
        WatchLogRequest watchLogRequest = new WatchLogRequest();
        watchLogRequest.liveId = liveId;
        watchLogRequest.userAccountId = userAccountId;
        watchLogRequest.state = state;
        watchLogRequest.watchType = watchType;
        final BaseNewRequest<WatchLogRequest> request = new BaseNewRequest<>(watchLogRequest);
        // The Boolean answer goes to watchLogSuccess and a failure message goes to watchLogError,
        // using the same tag-then-null check as the other callbacks.
        request.post(new EFDataCallback<Boolean>(Boolean.class) {
            @Override
            public void onFailed(String message) {
                if (presenter.equals("TCAnchorView")) {
                    if (mAnchorView != null) {
                        mAnchorView.watchLogError(message);
                    }
                } else {
                    if (mAudienceView != null) {
                        mAudienceView.watchLogError(message);
                    }
                }

            }

            @Override
            public void onDataSuccess(Boolean result) {
                if (presenter.equals("TCAnchorView")) {
                    if (mAnchorView != null) {
                        mAnchorView.watchLogSuccess(result);
                    }
                } else {
                    if (mAudienceView != null) {
                        mAudienceView.watchLogSuccess(result);
                    }
                }
            }
        });
    }

    /**
     * Empty, so creating the presenter loads nothing on its own.
     */
    @Override
    public void start() {

    }
}
