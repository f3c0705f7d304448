/*
 * Turns a live id into server calls for a live transition screen and hands each outcome back to
 * one view. Each public method fills a request object with the id, wraps it in a BaseNewRequest
 * and posts it with an EFDataCallback. The callback sends both onDevFailed and onFailed to the
 * same failure method on the view, and sends onDataSuccess to the matching success method. The
 * only shared state is the view given to the constructor, which every callback dereferences
 * without a null check.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.presenter;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.CheckWantLiveRequest;
import com.brivomex.imaster.exhibit.model.request.GetCanLiveStateRequest;
import com.brivomex.imaster.exhibit.model.request.GetLiveDetailRequest;
import com.brivomex.imaster.exhibit.model.response.GetCanLiveStateResponse;
import com.brivomex.imaster.exhibit.model.response.LiveDetailResponse;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.TCLiveTransitionContract;

/**
 * @Description: 直播转场Presenter
 */
public class TCLiveTransitionPresenter implements TCLiveTransitionContract.Presenter {


    /**
     * Set once by the constructor and read from every asynchronous callback, so it must still
     * point at a usable view when a response arrives.
     */
    private TCLiveTransitionContract.TCLiveTransitionView mView;

    public TCLiveTransitionPresenter(TCLiveTransitionContract.TCLiveTransitionView view) {
        mView = view;
    }

    @Override
    public void getCanLiveState(int liveId) {
        GetCanLiveStateRequest request = new GetCanLiveStateRequest();
        request.liveId = liveId;
        BaseNewRequest<GetCanLiveStateRequest> baseNewRequest = new BaseNewRequest<>(request);
        // Only the boolean from isCanLiveState() reaches the view, not the whole response object.
        baseNewRequest.post(new EFDataCallback<GetCanLiveStateResponse>(GetCanLiveStateResponse.class) {
            // Both failure callbacks report in the same way, so the view cannot tell one kind of
            // failure from the other.
            @Override
            public void onDevFailed(String message) {
                mView.getCanLiveStateFailed(message);
            }

            @Override
            public void onFailed(String message) {
                mView.getCanLiveStateFailed(message);
            }

            @Override
            public void onDataSuccess(GetCanLiveStateResponse result) {
                mView.getCanLiveStateSuccess(result.isCanLiveState());
            }
        });
    }

    @Override
    public void getLiveDetail(int liveId) {
        GetLiveDetailRequest request = new GetLiveDetailRequest();
        request.liveId = liveId;
        BaseNewRequest<GetLiveDetailRequest> baseNewRequest = new BaseNewRequest<>(request);
        // On success the whole LiveDetailResponse is forwarded unchanged to getLiveDetailSuccess.
        baseNewRequest.post(new EFDataCallback<LiveDetailResponse>(LiveDetailResponse.class) {
            @Override
            public void onDevFailed(String message) {
                mView.getLiveDetailFailed(message);
            }

            @Override
            public void onFailed(String message) {
                mView.getLiveDetailFailed(message);
            }

            @Override
            public void onDataSuccess(LiveDetailResponse result) {
                mView.getLiveDetailSuccess(result);
            }
        });
    }

    @Override
    public void updateUserWantSee(int liveId) {
        CheckWantLiveRequest request = new CheckWantLiveRequest();
        // CheckWantLiveRequest holds the id as a String, so the int is converted here; for
        // example, 42 becomes "42".
        request.liveId = String.valueOf(liveId);
        BaseNewRequest<CheckWantLiveRequest> baseNewRequest = new BaseNewRequest<>(request);
        // The response body is read as a Boolean and passed straight to updateUserWantSeeSuccess.
        baseNewRequest.post(new EFDataCallback<Boolean>(Boolean.class) {
            @Override
            public void onDevFailed(String message) {
                mView.updateUserWantSeeFailed(message);
            }

            @Override
            public void onFailed(String message) {
                mView.updateUserWantSeeFailed(message);
            }

            @Override
            public void onDataSuccess(Boolean result) {
                mView.updateUserWantSeeSuccess(result);
            }
        });
    }


}
