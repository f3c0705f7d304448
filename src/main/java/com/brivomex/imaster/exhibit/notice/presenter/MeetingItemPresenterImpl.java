/*
 * Fetches one meeting item by id and hands the result or the failure text to the view.
 * loadMeetingItem builds a request, posts it through BaseNewRequest, and stores the returned Call
 * so that cancelRequest can cancel the latest in-flight request. Both failure paths report to the
 * same view method.
 */
package com.brivomex.imaster.exhibit.notice.presenter;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.MeetingItemDetailRequest;
import com.brivomex.imaster.exhibit.model.response.MeetingResponse;
import com.brivomex.imaster.exhibit.notice.contract.MeetingItemPresenter;
import com.brivomex.imaster.exhibit.notice.contract.MeetingItemView;

import retrofit2.Call;

public class MeetingItemPresenterImpl implements MeetingItemPresenter {
    private MeetingItemView view;
    /**
     * Holds only the most recent request; each load overwrites it, so cancelRequest cannot reach
     * an earlier call that is still running.
     */
    private Call call;

    public MeetingItemPresenterImpl(MeetingItemView view) {
        this.view = view;
    }

    @Override
    public void loadMeetingItem(String id) {
        MeetingItemDetailRequest request = MeetingItemDetailRequest.createRequest(id);
        // The callback is typed to the nested list-item bean, so the response data is parsed into
        // that single item.
        call = new BaseNewRequest<>(request)
                .post(new EFDataCallback<MeetingResponse.DataListBean.ListDayBean.ListBean>(MeetingResponse.DataListBean.ListDayBean.ListBean.class) {

                    @Override
                    public void onDataSuccess(MeetingResponse.DataListBean.ListDayBean.ListBean listBean) {
                        view.showMeetingItem(listBean);
                    }

                    @Override
                    public void onDevFailed(String error) {
                        if (view != null) {
                            view.showMeetingError(error);
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        if (view != null) {
                            view.showMeetingError(error);
                        }
                    }
                });
    }

    @Override
    public void cancelRequest() {
        if (call != null) {
            call.cancel();
        }
    }
}
