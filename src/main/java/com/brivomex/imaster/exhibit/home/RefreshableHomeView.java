/*
 * Presenter contract that adds one refresh operation, which loads notices.
 */
package com.brivomex.imaster.exhibit.home;

import com.brivomex.imaster.baselib.base.Presenter;

public interface RefreshableHomeView  extends Presenter {
    /**刷新*/
    void loadNotice();
}
