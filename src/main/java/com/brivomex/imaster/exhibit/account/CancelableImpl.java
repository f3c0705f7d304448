/*
 * Cancels the held Retrofit call when one is set; cancel does nothing while call is null.
 */
package com.brivomex.imaster.exhibit.account;

import com.brivomex.imaster.exhibit.login.Cancelable;

import retrofit2.Call;

/**
 * 可取消操作的接口方式实现
 */
public class CancelableImpl implements Cancelable {

    private Call call;

    @Override
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
