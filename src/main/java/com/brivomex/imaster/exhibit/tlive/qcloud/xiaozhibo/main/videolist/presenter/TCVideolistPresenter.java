/*
 * Loads live activity types and paged live lists, and records "want to watch" marks, sending each
 * result back to whichever of four list screens created it. Each of the four constructors stores
 * its view in its own field and sets presenter to a matching tag. Callbacks switch on that tag and
 * call only the one view field it names, skipping that field if it is null. The paged list is
 * reported through onLoadDataSuccess and onLoadDataFailed rather than through a view method. start
 * is empty, so all loading begins with calls from the view.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.presenter;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.CheckWantLiveRequest;
import com.brivomex.imaster.exhibit.model.request.LiveActivityTypeRequest;
import com.brivomex.imaster.exhibit.model.request.LiveQueryListRequest;
import com.brivomex.imaster.exhibit.model.response.LiveActivityTypeResponse;
import com.brivomex.imaster.exhibit.model.response.LiveQueryListResponse;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.TCVideoListContract;

import java.util.List;
import java.util.Set;

public class TCVideolistPresenter extends TCVideoListContract.Presenter {

    /**
     * Each instance sets exactly one of these four fields, chosen by its constructor; the rest
     * stay null.
     */
    private TCVideoListContract.CollectionTCVideoListView mVideoView;
    private TCVideoListContract.CollectionTCReVideoListView mReVideoView;
    private TCVideoListContract.CollectionTCWatchedVideoListView mWatchedVideoView;
    private TCVideoListContract.CollectionTCInterestedListView mInterestedVideoView;

    /**
     * Switch key for every callback: "TCVideoList", "TCReVideoList", "TCWatchedVideoList" or
     * "TCInterestedVideoList". A value that matches none of these cases makes a callback do
     * nothing.
     */
    private String presenter;

    /**
     * Each constructor hands the view to the superclass before storing it in its own typed field
     * and setting the tag.
     */
    public TCVideolistPresenter(TCVideoListContract.CollectionTCVideoListView view) {
        super(view);

        this.mVideoView = view;
        presenter = "TCVideoList";


    }
    public TCVideolistPresenter(TCVideoListContract.CollectionTCReVideoListView view) {
        super(view);

        this.mReVideoView = view;
        presenter = "TCReVideoList";


    }
    public TCVideolistPresenter(TCVideoListContract.CollectionTCWatchedVideoListView view) {
        super(view);

        this.mWatchedVideoView = view;
        presenter = "TCWatchedVideoList";


    }
    public TCVideolistPresenter(TCVideoListContract.CollectionTCInterestedListView view) {
        super(view);

        this.mInterestedVideoView = view;
        presenter = "TCInterestedVideoList";


    }

    @Override
    public void getActivityTypeList(final int useType) {
        final LiveActivityTypeRequest activityTypeRequest = new LiveActivityTypeRequest();
        activityTypeRequest.useType = useType;
        final BaseNewRequest<LiveActivityTypeRequest> request = new BaseNewRequest<>(activityTypeRequest);
        // The callback is typed as a List of LiveActivityTypeResponse and is given the element
        // class plus a true flag; onDataSuccess receives that list.
        request.post(new EFDataCallback<List<LiveActivityTypeResponse>>(LiveActivityTypeResponse.class, true) {
            @Override
            public void onDevFailed(String message) {
                // The base class handling runs first and then the tagged view is told; onFailed
                // below skips the base call and only notifies the view.
                super.onDevFailed(message);
                switch (presenter) {
                    case "TCVideoList":
                        if (mVideoView != null) {
                            mVideoView.getActivityTypeListError(message);
                        }
                        break;
                    case "TCReVideoList":
                        if (mReVideoView != null) {
                            mReVideoView.getActivityTypeListError(message);
                        }
                        break;
                    case "TCInterestedVideoList":
                        if (mInterestedVideoView != null) {
                            mInterestedVideoView.getActivityTypeListError(message);
                        }
                        // The watched-list case shares a line with the previous break but is its
                        // own case, and it reaches mWatchedVideoView.
                        break;case "TCWatchedVideoList":
                        if (mWatchedVideoView != null) {
                            mWatchedVideoView.getActivityTypeListError(message);
                        }
                        break;
                }
            }

            @Override
            public void onFailed(String message) {
                switch (presenter) {
                    case "TCVideoList":
                        if (mVideoView != null) {
                            mVideoView.getActivityTypeListError(message);
                        }
                        break;
                    case "TCReVideoList":
                        if (mReVideoView != null) {
                            mReVideoView.getActivityTypeListError(message);
                        }
                        break;
                    case "TCInterestedVideoList":
                        if (mInterestedVideoView != null) {
                            mInterestedVideoView.getActivityTypeListError(message);
                        }
                        break;case "TCWatchedVideoList":
                        if (mWatchedVideoView != null) {
                            mWatchedVideoView.getActivityTypeListError(message);
                        }
                        break;
                }
            }

            @Override
            public void onDataSuccess(List<LiveActivityTypeResponse> list) {
                switch (presenter) {
                    case "TCVideoList":
                        if (mVideoView != null) {
                            mVideoView.getActivityTypeListSuccess(list);
                        }
                        break;
                    case "TCReVideoList":
                        if (mReVideoView != null) {
                            mReVideoView.getActivityTypeListSuccess(list);
                        }
                        break;
                    case "TCInterestedVideoList":
                        if (mInterestedVideoView != null) {
                            mInterestedVideoView.getActivityTypeListSuccess(list);
                        }
                        break;case "TCWatchedVideoList":
                        if (mWatchedVideoView != null) {
                            mWatchedVideoView.getActivityTypeListSuccess(list);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void getLiveQueryList(final int pageNum, int liveParty, int isHot, int liveTime, Set<Integer> expoType, int searchType) {
        LiveQueryListRequest queryListRequest = new LiveQueryListRequest();
        queryListRequest.pageNum = pageNum;
        // Page size is fixed at 20 rows, so pageNum 3 asks for the third block of 20 records.
        queryListRequest.pageRows = 20;
        // Filter arguments go into request fields with other names: isHot to
        // sponsorRecommendation, liveTime to orderDesc, expoType to activityType and searchType to
        // liveType.
        queryListRequest.liveParty = liveParty;
        queryListRequest.sponsorRecommendation = isHot;
        queryListRequest.orderDesc = liveTime;
        queryListRequest.activityType = expoType;
        queryListRequest.liveType = searchType;
        final BaseNewRequest<LiveQueryListRequest> request = new BaseNewRequest<>(queryListRequest);

        request.post(new EFDataCallback<LiveQueryListResponse>(LiveQueryListResponse.class) {
            @Override
            public void onDevFailed(String message) {
                super.onDevFailed(message);
                // The fixed values false and 1 go with the requested page number, matching the
                // call on success.
                onLoadDataFailed(false, pageNum, 1, message);
            }

            @Override
            public void onFailed(String message) {
                onLoadDataFailed(false, pageNum, 1, message);
            }

            @Override
            public void onDataSuccess(LiveQueryListResponse result) {
                // The hooks take result.getTotalPage() as the total and result.getRecords() as the
                // rows of this page.
                onLoadDataSuccess(false, pageNum, 1, result.getTotalPage(), result.getRecords());
            }
        });
    }

    @Override
    public void wantLive(String liveId, String userAccountId) {
        CheckWantLiveRequest checkWantLiveRequest = new CheckWantLiveRequest();
        // liveId is copied into the request as the String it already is.
        checkWantLiveRequest.liveId = liveId;
        final BaseNewRequest<CheckWantLiveRequest> request = new BaseNewRequest<>(checkWantLiveRequest);
        // The Boolean answer goes to wantLiveSuccess and the server message goes to wantLiveError,
        // on whichever view the tag selects.
        request.post(new EFDataCallback<Boolean>(Boolean.class) {
            @Override
            public void onFailed(String message) {
                switch (presenter) {
                    case "TCVideoList":
                        if (mVideoView != null) {
                            mVideoView.wantLiveError(message);
                        }
                        break;
                    case "TCReVideoList":
                        if (mReVideoView != null) {
                            mReVideoView.wantLiveError(message);
                        }
                        break;
                    case "TCInterestedVideoList":
                        if (mInterestedVideoView != null) {
                            mInterestedVideoView.wantLiveError(message);
                        }
                        // As in the other callbacks, this case for the watched list follows the
                        // interested-list break on the same line.
                        break;case "TCWatchedVideoList":
                        if (mWatchedVideoView != null) {
                            mWatchedVideoView.wantLiveError(message);
                        }
                        break;
                }
            }

            @Override
            public void onDataSuccess(Boolean result) {
                switch (presenter) {
                    case "TCVideoList":
                        if (mVideoView != null) {
                            mVideoView.wantLiveSuccess(result);
                        }
                        break;
                    case "TCReVideoList":
                        if (mReVideoView != null) {
                            mReVideoView.wantLiveSuccess(result);
                        }
                        break;
                    case "TCInterestedVideoList":
                        if (mInterestedVideoView != null) {
                            mInterestedVideoView.wantLiveSuccess(result);
                        }
                        break;case "TCWatchedVideoList":
                        if (mWatchedVideoView != null) {
                            mWatchedVideoView.wantLiveSuccess(result);
                        }
                        break;
                }
            }
        });
    }


    /**
     * Empty, so nothing is fetched until the view calls one of the request methods.
     */
    @Override
    public void start() {

    }


}
