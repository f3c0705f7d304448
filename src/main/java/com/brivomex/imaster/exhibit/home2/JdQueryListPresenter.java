/*
 * Requests one page of the list for the given type and hands the result to HomeBasePresenter's
 * onLoadDataSuccess or onLoadDataFailed.
 */
package com.brivomex.imaster.exhibit.home2;

import androidx.annotation.NonNull;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.home.HomeBasePresenter;
import com.brivomex.imaster.exhibit.home.VideoListView;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.GetjdQueryListRequest;
import com.brivomex.imaster.exhibit.model.response.GetjdQueryListResponse;

public class JdQueryListPresenter extends HomeBasePresenter {

    /**
     * @param view videoView
     */
    public JdQueryListPresenter(@NonNull VideoListView view) {
        super(view);
    }

    @Override
    public void loadPage(final int state, int type) {
        GetjdQueryListRequest getjdQueryListRequest = new GetjdQueryListRequest();
        getjdQueryListRequest.type = type;
        // state is sent as the page number and echoed back to the base callbacks, so they can tell
        // which page answered. Each page asks for 20 rows.
        getjdQueryListRequest.pageNum = state;
        getjdQueryListRequest.pageRows = 20;

        new BaseNewRequest<>(getjdQueryListRequest).post(new EFDataCallback<GetjdQueryListResponse>(GetjdQueryListResponse.class) {
            @Override
            public void onDataSuccess(GetjdQueryListResponse response) {
                // Every outcome passes false and 1 as the same two fixed arguments. Success also
                // supplies the server's total page count and the page's records.
                onLoadDataSuccess(false, state, 1, response.getTotalPage(), response.getRecords());
            }

            @Override
            public void onDevFailed(String error) {
                super.onDevFailed(error);
                onLoadDataFailed(false, state, 1, error);
            }

            @Override
            public void onFailed(String error) {
                onLoadDataFailed(false, state, 1, error);
            }
        });
    }
}
