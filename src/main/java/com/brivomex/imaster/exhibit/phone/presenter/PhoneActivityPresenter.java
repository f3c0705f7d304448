/*
 * Requests and releases a virtual phone number for a call. requestVirtualPhone posts a create
 * request for a user account id and forwards either the response or the error message to the view.
 * unbindVirtualPhone posts an unbind request for a number and subscription id and reports only a
 * yes-or-no result. Both calls are asynchronous and answer through the PhoneView given to the
 * constructor, which is also passed to the PhonePresenter base.
 */
package com.brivomex.imaster.exhibit.phone.presenter;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.CreateVirtualPhoneRequest;
import com.brivomex.imaster.exhibit.model.request.UnbindVirtualPhoneRequest;
import com.brivomex.imaster.exhibit.model.response.VirtualPhoneResponse;
import com.brivomex.imaster.exhibit.phone.PhonePresenter;
import com.brivomex.imaster.exhibit.phone.PhoneView;

/**
 * 虚拟号：申请与解绑
 */
public class PhoneActivityPresenter extends PhonePresenter {

    private final PhoneView mView;

    public PhoneActivityPresenter(PhoneView phoneView) {
        super(phoneView);
        mView = phoneView;
    }

    public void requestVirtualPhone(String userAccountId) {
        new BaseNewRequest<>(CreateVirtualPhoneRequest.createRequest(userAccountId))
                .post(new EFDataCallback<VirtualPhoneResponse>(VirtualPhoneResponse.class) {
                    @Override
                    public void onDataSuccess(VirtualPhoneResponse result) {
                        mView.onVirtualPhoneSuccess(result);
                    }

                    // Both failure kinds reach the view the same way, so the view cannot tell them
                    // apart.
                    @Override
                    public void onDevFailed(String message) {
                        mView.onVirtualPhoneFailed(message);
                    }

                    @Override
                    public void onFailed(String message) {
                        mView.onVirtualPhoneFailed(message);
                    }
                });
    }

    public void unbindVirtualPhone(String virtualPhone, String subsId) {
        new BaseNewRequest<>(UnbindVirtualPhoneRequest.createRequest(virtualPhone, subsId))
                .post(new EFDataCallback<Boolean>(Boolean.class) {
                    @Override
                    public void onDataSuccess(Boolean result) {
                        // A null body counts as failure; only an explicit true reports success.
                        mView.onUnbindResult(result != null && result);
                    }

                    @Override
                    public void onDevFailed(String message) {
                        // Any failure reports false, and the message is dropped.
                        mView.onUnbindResult(false);
                    }

                    @Override
                    public void onFailed(String message) {
                        mView.onUnbindResult(false);
                    }
                });
    }
}
