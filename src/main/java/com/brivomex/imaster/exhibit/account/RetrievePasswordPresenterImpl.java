/*
 * Asks the backend to send a password reset email and tells the view whether it was sent.
 */
package com.brivomex.imaster.exhibit.account;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.login.RetrievePasswordPresenter;
import com.brivomex.imaster.exhibit.login.RetrievePasswordView;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.RetrievePasswordRequest;
import com.brivomex.imaster.exhibit.model.response.RepeatResponse;

public class RetrievePasswordPresenterImpl implements RetrievePasswordPresenter {

    private RetrievePasswordView view;

    public RetrievePasswordPresenterImpl(RetrievePasswordView view) {
        this.view = view;
    }

    @Override
    public void sendResetEmail(String email) {
        RetrievePasswordRequest request = new RetrievePasswordRequest();
        request.email = email;
        new BaseNewRequest<>(request).post(new EFDataCallback<RepeatResponse>(RepeatResponse.class) {
            @Override
            public void onDataSuccess(RepeatResponse data) {
                // A successful call is not enough: the response's send state must be true,
                // otherwise the view gets onResetFailed with an empty message.
                if (data.isSendState()) {
                    view.onResetSuccess();
                } else {
                    view.onResetFailed("");
                }

            }

            @Override
            public void onDevFailed(String errorMsg) {
                // The base handling runs before the view is told; onFailed skips it and only
                // forwards the message.
                super.onDevFailed(errorMsg);
                view.onResetFailed(errorMsg);
            }

            @Override
            public void onFailed(String errorMsg) {
                view.onResetFailed(errorMsg);
            }
        });
    }
}
