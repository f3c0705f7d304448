/*
 * Sends an invitation to the back end and reports the outcome to a bound view. sendInvitation
 * fills an inner request with the invitee id and the optional date, posts it, and passes success
 * to onInviteSuccess and both failure callbacks to onInviteFailed. The view reference is the only
 * shared state: destroy nulls it, and every callback checks it first, so a reply that arrives
 * after destroy reaches no view.
 */
package com.brivomex.imaster.exhibit.invitation.presenter;

import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.invitation.InvitationPresenter;
import com.brivomex.imaster.exhibit.invitation.InvitationView;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.ExhIdRequest;
import com.google.gson.annotations.Expose;

public class InvitationPresenterImpl implements InvitationPresenter {

    private InvitationView view;

    public InvitationPresenterImpl(InvitationView view) {
        this.view = view;
    }

    @Override
    public void sendInvitation(String invitedId, String inviteTime) {
        SendInvitationRequest request = new SendInvitationRequest();
        request.invitedId = invitedId;
        request.inviteTime = inviteTime;
        // The response is typed as Object and never read; only which callback fires matters.
        new BaseNewRequest<>(request).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                if (view != null) {
                    view.onInviteSuccess();
                }
            }

            @Override
            public void onDevFailed(String errorMessage) {
                // Unlike onFailed, this path runs the base class handler before passing the
                // message on.
                super.onDevFailed(errorMessage);
                if (view != null) {
                    view.onInviteFailed(errorMessage);
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                if (view != null) {
                    view.onInviteFailed(errorMessage);
                }
            }
        });
    }

    @Override
    public void destroy() {
        view = null;
    }

    /**
     * 发起邀约
     */
    static class SendInvitationRequest extends ExhIdRequest {
        @Expose
        public String invitedId;
        @Expose
        public String inviteTime;

        @Override
        public String getCmd() {
            return API.INVITE_START;
        }
    }
}
