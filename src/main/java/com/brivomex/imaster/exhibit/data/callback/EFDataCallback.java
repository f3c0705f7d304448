/*
 * Narrows EFCallback to BaseResponse<T> and splits a parsed response by its status. Success codes
 * pass only the data to onDataSuccess, and other codes pass the message to onDevFailed;
 * onStateCode sees every code first.
 */
package com.brivomex.imaster.exhibit.data.callback;

import com.brivomex.imaster.exhibit.model.response.BaseResponse;

public abstract class EFDataCallback<T> extends EFCallback<BaseResponse<T>> {

    public EFDataCallback(Class clazz) {
        super(clazz);
    }

    public EFDataCallback(Class clazz, boolean isInnerClassArray) {
        super(clazz, isInnerClassArray);
    }

    /**
     * 用接口状态码表示相应事件的成功
     *
     * @param state
     */
    public void onStateCode(String state) {
    }

    @Override
    public void onSuccess(BaseResponse<T> t) {
        // Called before either branch, for success and failure codes alike.
        onStateCode(t.getCode());
        if (t.isSuccess()) {
            onDataSuccess(t.data);
        } else {
            onDevFailed(t.getMessage());
        }
    }

    public abstract void onDataSuccess(T data);

    /**
     * 状态码不是成功的情况
     *
     * @param msg
     */
    public void onDevFailed(String msg) {
    }
}
