/*
 * Turns the response to an email code request into calls on the listener of the
 * SendEmailCodeThread it was built with. A true sendState calls onRetry, and a false one calls
 * onError with the localized send_email_code_error text. Both failure callbacks pass their reason
 * to onError. The thread's listener and context are read when the callback runs.
 */
package com.brivomex.imaster.exhibit.email;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.response.ModifyPwdResponse;
import com.brivomex.imaster.jingdong.R;

class EmailCodeCallback extends EFDataCallback<ModifyPwdResponse> {

    final SendEmailCodeThread sendEmailCodeThread;

    EmailCodeCallback(SendEmailCodeThread sendEmailCodeThread, Class cls) {
        super(cls);
        this.sendEmailCodeThread = sendEmailCodeThread;
    }

    @Override
    public void onDataSuccess(ModifyPwdResponse resp) {
        if (resp.isSendState()) {
            sendEmailCodeThread.listener.onRetry();
        } else {
            sendEmailCodeThread.listener.onError(sendEmailCodeThread.context.getString(R.string.send_email_code_error));
        }
    }

    @Override
    public void onFailed(String reason) {
        sendEmailCodeThread.listener.onError(reason);
    }

    @Override
    public void onDevFailed(String reason) {
        sendEmailCodeThread.listener.onError(reason);
    }

}
