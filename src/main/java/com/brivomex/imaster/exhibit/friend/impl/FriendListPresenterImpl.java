/*
 * Loads paged friend lists for audience members and exhibitors. Each load fills a request with the
 * page and page size, then posts it through BaseNewRequest. On the asynchronous reply it passes
 * the response total and list, or the error text, to the base class's onLoadDataSuccess or
 * onLoadDataFailed. Which view those results reach is fixed by the constructor used, so one
 * instance serves one list screen.
 */
package com.brivomex.imaster.exhibit.friend.impl;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.friend.FriendActorListView;
import com.brivomex.imaster.exhibit.friend.FriendAudienceListView;
import com.brivomex.imaster.exhibit.friend.FriendListPresenter;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.FriendActorListRequest;
import com.brivomex.imaster.exhibit.model.request.FriendAudienceListRequest;
import com.brivomex.imaster.exhibit.model.response.AudienceListResponse;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListResponse;

public class FriendListPresenterImpl extends FriendListPresenter {

    /**
     * Use this constructor for the audience screen and call loadAudienceList on the instance.
     */
    public FriendListPresenterImpl(FriendAudienceListView view) {
        super(view);
    }

    /**
     * Use this constructor for the exhibitor screen and call loadActorList on the instance.
     */
    public FriendListPresenterImpl(FriendActorListView view) {
        super(view);
    }

    /**
     * Captures page in the callback, so a late reply is still reported against the page that was
     * asked for, even if a newer load has started.
     */
    @Override
    public void loadAudienceList(final int page, final int pageSize) {
        FriendAudienceListRequest request = new FriendAudienceListRequest();
        request.page = page;
        request.pageSize = pageSize;
        new BaseNewRequest<>(request).post(new EFDataCallback<AudienceListResponse>(AudienceListResponse.class) {

            @Override
            public void onDataSuccess(AudienceListResponse audienceListResponse) {
                // Hands the server's total count and this page's items to the base class, together
                // with the requested page and the constant arguments false and 1.
                onLoadDataSuccess(false, page, 1, audienceListResponse.getTotal(), audienceListResponse.getList());
            }

            @Override
            public void onDevFailed(String errorMsg) {
                // Runs the parent handling first, then reports the failure for this page so the
                // list can leave its loading state.
                super.onDevFailed(errorMsg);
                onLoadDataFailed(false, page, 1, errorMsg);
            }

            @Override
            public void onFailed(String msg) {
                // Unlike the dev-failure path, this does not call the parent handler before
                // reporting the failed page.
                onLoadDataFailed(false, page, 1, msg);
            }

            // Only delegates to the parent, so a state-code reply never reaches onLoadDataSuccess
            // or onLoadDataFailed for this page.
            @Override
            public void onStateCode(String message) {
                super.onStateCode(message);
            }
        });
    }

    /**
     * Same flow as the audience load, but it sends FriendActorListRequest and reads an
     * ExhibitorListResponse.
     */
    @Override
    public void loadActorList(final int page, final int pageSize) {
        FriendActorListRequest request = new FriendActorListRequest();
        request.page = page;
        request.pageSize = pageSize;
        new BaseNewRequest<>(request).post(new EFDataCallback<ExhibitorListResponse>(ExhibitorListResponse.class) {
            @Override
            public void onDataSuccess(ExhibitorListResponse exhibitorListResponse) {
                onLoadDataSuccess(false, page, 1, exhibitorListResponse.getTotal(), exhibitorListResponse.getList());
            }

            // Parent handling first, then the failure is reported for the requested page.
            @Override
            public void onDevFailed(String errorMsg) {
                super.onDevFailed(errorMsg);
                onLoadDataFailed(false, page, 1, errorMsg);
            }

            @Override
            public void onFailed(String msg) {
                onLoadDataFailed(false, page, 1, msg);
            }

            // Delegates only, so the list gets no success or failure call for this reply.
            @Override
            public void onStateCode(String message) {
                super.onStateCode(message);
            }
        });
    }
}
