/*
 * Presenter contract whose single call shows the guide page for a given context.
 */
package com.brivomex.imaster.exhibit.n;

import android.content.Context;

import com.brivomex.imaster.baselib.base.Presenter;

public interface GuidePresenter extends Presenter {
    /**
     * 显示引导页
     * @param context Context 上下文
     */
    void showGuide(Context context);
}
