/*
 * Asks the backend whether a call to a given user is allowed and passes the answer to the
 * DialListener given at construction. requestPhoneCall posts a PhoneCallRequest through
 * BaseNewRequest. The success callback forwards the parsed PhoneCallResponse, and both failure
 * callbacks go through failed. When the same listener also implements ProgressListener, failed
 * first hides its progress dialog.
 */
package com.brivomex.imaster.exhibit.common.helper;

import com.brivomex.imaster.exhibit.common.callback.DialListener;
import com.brivomex.imaster.exhibit.common.callback.ProgressListener;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.PhoneCallRequest;
import com.brivomex.imaster.exhibit.model.response.PhoneCallResponse;

/**
 * 拨打虚拟号前向后台查询拨打权限（剩余次数、被叫上限），结果交给 DialListener
 */
public class PhoneCallHelper {

    private final DialListener mDialListener;
    private final ProgressListener mProgressListener;

    public PhoneCallHelper(DialListener listener) {
        mDialListener = listener;
        // A listener that is not a ProgressListener yields null here, and failed then skips the
        // dialog step.
        mProgressListener = listener instanceof ProgressListener ? (ProgressListener) listener : null;
    }

    /**
     * @param userAccountId 被叫用户
     * @param functionCode  权益编码，如 PHONE
     */
    public void requestPhoneCall(String userAccountId, String functionCode) {
        new BaseNewRequest<>(PhoneCallRequest.createRequest(userAccountId, functionCode))
                .post(new EFDataCallback<PhoneCallResponse>(PhoneCallResponse.class) {
                    @Override
                    public void onDataSuccess(PhoneCallResponse result) {
                        mDialListener.onPhoneCallResponse(result);
                    }

                    @Override
                    public void onDevFailed(String message) {
                        // Development-side failures and ordinary failures are handled the same
                        // way.
                        failed(message);
                    }

                    @Override
                    public void onFailed(String message) {
                        failed(message);
                    }
                });
    }

    private void failed(String message) {
        if (mProgressListener != null) {
            mProgressListener.stopProgressDialog();
        }
        mDialListener.onPhoneCallResponseFailed(message);
    }
}
