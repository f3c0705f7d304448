/*
 * Single-method callback that receives one final result of type T.
 */
package com.brivomex.imaster.baselib.utils.async;

public interface ResultCallback<T> {
    /**
     * 最终结果回调
     */
    void onResult(T t);
}
