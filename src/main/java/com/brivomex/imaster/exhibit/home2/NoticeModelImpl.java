/*
 * Fetches the home notice list and passes it to the NoticeCallback given at construction.
 * Developer-side failures are forwarded too, while ordinary failures are dropped.
 */
package com.brivomex.imaster.exhibit.home2;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.home.NoticeCallback;
import com.brivomex.imaster.exhibit.home.RefreshableHomeView;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.HomeNoticeInfoRequest;
import com.brivomex.imaster.exhibit.model.response.IndexNoticeResponse;

import java.util.ArrayList;

/**
 * 首页广播部分的Model
 */
public class NoticeModelImpl implements RefreshableHomeView {

    private final NoticeCallback view;

    public NoticeModelImpl(NoticeCallback view) {
        this.view = view;
    }

    /**
     * 刷新主页广播接口
     */
    @Override
    public void loadNotice() {
        HomeNoticeInfoRequest request = new HomeNoticeInfoRequest();
        // The element class plus true matches the ArrayList result type declared for this
        // callback.
        new BaseNewRequest<>(request).post(new EFDataCallback<ArrayList<IndexNoticeResponse>>(IndexNoticeResponse.class, true) {
            @Override
            public void onDataSuccess(ArrayList<IndexNoticeResponse> noticeResponse) {
                view.onNoticeInfoSuccess(noticeResponse);
            }

            @Override
            public void onDevFailed(String devError) {
                // The callback's failure hook is reached only from here, since onFailed below does
                // nothing.
                view.onNoticeInfoFailed(devError);
            }

            @Override
            public void onFailed(String error) {
//                不提示用户错误
            }
        });
    }
}
