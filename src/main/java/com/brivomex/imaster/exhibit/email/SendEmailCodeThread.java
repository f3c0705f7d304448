/*
 * Thread whose run builds a register-email code request for the given address and posts it with an
 * EmailCodeCallback. It passes the callback this thread and the ModifyPwdResponse type.
 */
package com.brivomex.imaster.exhibit.email;

import android.content.Context;

import com.brivomex.imaster.exhibit.callback.ErrorListener;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.GetEmailCodeByRegisterRequset;
import com.brivomex.imaster.exhibit.model.response.ModifyPwdResponse;

/**
 * 发送邮箱验证码
 */
class SendEmailCodeThread extends Thread {

    /**
     * Package-visible and final, set once in the constructor and not used by run itself.
     */
    final String email;
    final ErrorListener listener;
    final Context context;

    SendEmailCodeThread(String email, ErrorListener listener, Context context) {
        this.email = email;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void run() {
        GetEmailCodeByRegisterRequset request = new GetEmailCodeByRegisterRequset();
        request.email = email;
        new BaseNewRequest<>(request).post(new EmailCodeCallback(this, ModifyPwdResponse.class));
    }
}
