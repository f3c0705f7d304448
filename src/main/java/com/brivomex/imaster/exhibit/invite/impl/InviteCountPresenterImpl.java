/*
 * Loads the invite count by posting an empty count request and routing each callback outcome to
 * the view given at construction. Data goes to showInviteCount, and both failure paths end in
 * showInviteCountFailed. A state code first runs the base callback's handling and then reaches
 * showStateError.
 */
package com.brivomex.imaster.exhibit.invite.impl;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.InviteCountRequest;
import com.brivomex.imaster.exhibit.model.response.InviteCountResponse;
import com.brivomex.imaster.exhibit.invite.InviteCountPresenter;
import com.brivomex.imaster.exhibit.invite.InviteCountView;

public class InviteCountPresenterImpl implements InviteCountPresenter {

    private InviteCountView view;

    public InviteCountPresenterImpl(InviteCountView view) {
        this.view = view;
    }

    @Override
    public void loadInviteCount() {
        // No fields are set on the request here; it is wrapped in BaseNewRequest, which performs
        // the post.
        InviteCountRequest request = new InviteCountRequest();
        BaseNewRequest<InviteCountRequest> inviteCountRequest = new BaseNewRequest<>(request);
        inviteCountRequest.post(new EFDataCallback<InviteCountResponse>(InviteCountResponse.class) {
            @Override
            public void onDataSuccess(InviteCountResponse data) {
                view.showInviteCount(data);
            }

            @Override
            public void onDevFailed(String errorMessage) {
                // The base handling runs before the view is told, so a dev failure and a plain
                // failure look the same to the view.
                super.onDevFailed(errorMessage);
                view.showInviteCountFailed(errorMessage);
            }

            @Override
            public void onFailed(String errorMessage) {
                view.showInviteCountFailed(errorMessage);
            }

            @Override
            public void onStateCode(String code) {
                super.onStateCode(code);
                view.showStateError(code);
            }
        });
    }
}
