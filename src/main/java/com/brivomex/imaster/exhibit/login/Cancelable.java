/*
 * Presenter that can abort its work through cancel; CancelableImpl implements it.
 */
package com.brivomex.imaster.exhibit.login;

import com.brivomex.imaster.baselib.base.Presenter;

/** 可取消操作的接口方式 */
public interface Cancelable extends Presenter {
    void cancel();
}
