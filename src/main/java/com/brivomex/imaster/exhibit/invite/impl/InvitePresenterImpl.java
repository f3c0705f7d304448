/*
 * Implements the invite operations by building one request object per call, wrapping it in
 * BaseNewRequest and posting it with a callback that answers asynchronously. Page loads feed the
 * base list presenter, while cancel and state-change results go to one of two views. Each instance
 * holds only the view type it was constructed with and the other view field stays null.
 * cancelInvite therefore needs an instance built from a CancelInviteView, and updateInviteState
 * needs one built from an UpdateInviteStateView.
 */
package com.brivomex.imaster.exhibit.invite.impl;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.CancelInviteRequest;
import com.brivomex.imaster.exhibit.model.request.InviteListRequest;
import com.brivomex.imaster.exhibit.model.request.InviteStateUpdateRequest;
import com.brivomex.imaster.exhibit.model.response.InviteListResponse;
import com.brivomex.imaster.exhibit.invite.CancelInviteView;
import com.brivomex.imaster.exhibit.invite.InvitePresenter;
import com.brivomex.imaster.exhibit.invite.UpdateInviteStateView;

public class InvitePresenterImpl extends InvitePresenter {

    private UpdateInviteStateView updateView;

    private CancelInviteView cancelView;

    public InvitePresenterImpl(UpdateInviteStateView view) {
        super(view);
        updateView = view;
    }

    public InvitePresenterImpl(CancelInviteView view) {
        super(view);
        cancelView = view;
    }

    @Override
    public void cancelInvite(final int position, String id) {
        CancelInviteRequest request = new CancelInviteRequest();
        request.id = id;
        BaseNewRequest<CancelInviteRequest> cancelRequest = new BaseNewRequest<>(request);
        cancelRequest.post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                cancelView.cancelInviteSuccess(position);
            }

            @Override
            public void onFailed(String errorMessage) {
                cancelView.cancelInviteFailed(errorMessage);
            }
        });
    }

    @Override
    public void loadInviteList(final int page, int pageSize, String verifyState, String searchKey) {
        InviteListRequest request = new InviteListRequest();
        request.page = page;
        request.pageSize = pageSize;
        request.verifyState = verifyState;
        // The search key is sent in the request's subjectType field.
        request.subjectType = searchKey;
        BaseNewRequest<InviteListRequest> baseNewRequest = new BaseNewRequest<>(request);
        baseNewRequest.post(new EFDataCallback<InviteListResponse>(InviteListResponse.class) {
            @Override
            public void onDataSuccess(InviteListResponse data) {
                // Passes the requested page, the server's total count and the page list to the
                // base list presenter, which owns the list update. Either failure path passes the
                // same page and flags to onLoadDataFailed.
                onLoadDataSuccess(false, page, 1, data.getTotalCount(), data.getPageList());
            }

            @Override
            public void onDevFailed(String errorMessage) {
                super.onDevFailed(errorMessage);
                onLoadDataFailed(false, page, 1, errorMessage);
            }

            @Override
            public void onFailed(String errorMessage) {
                onLoadDataFailed(false, page, 1, errorMessage);
            }

            @Override
            public void onStateCode(String code) {
                // Only the base handling runs; neither the list nor the views are told about the
                // state code.
                super.onStateCode(code);
            }
        });
    }

    @Override
    public void updateInviteState(String state, String id, String name, String inviteContent, final int position) {
        InviteStateUpdateRequest request = new InviteStateUpdateRequest();
        request.verifyState = state;
        request.id = id;
        request.receptionist = name;
        request.verifyContent = inviteContent;
        BaseNewRequest<InviteStateUpdateRequest> updateRequest = new BaseNewRequest<>(request);
        updateRequest.post(new EFDataCallback<String>(String.class) {
            @Override
            public void onDataSuccess(String data) {
                // The state handed to the view is the string the server returns, not the state
                // argument sent in the request.
                updateView.updateInviteStateSuccess(data, position);
            }

            @Override
            public void onDevFailed(String errorMessage) {
                // A dev failure gets only the base handling, so updateInviteStateFailed is reached
                // only from onFailed.
                super.onDevFailed(errorMessage);
            }

            @Override
            public void onFailed(String errorMessage) {
                updateView.updateInviteStateFailed(errorMessage);
            }
        });
    }
}
