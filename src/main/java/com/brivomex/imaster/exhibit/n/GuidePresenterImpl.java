/*
 * Decides whether the first-launch guide appears: showGuide tells the view to show it while the
 * stored flag is unset, and guideShown sets that flag so later launches skip it.
 */
package com.brivomex.imaster.exhibit.n;

import android.content.Context;

import com.brivomex.imaster.exhibit.data.SharePreferHelper;

/**
 * 引导页：首次启动时显示，看过后记下
 */
public class GuidePresenterImpl implements GuidePresenter {

    private final GuideView view;

    public GuidePresenterImpl(GuideView view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void showGuide(Context context) {
        view.guidePopStatus(!SharePreferHelper.getGuideHasShown());
    }

    /** 引导页已看完 */
    public void guideShown() {
        SharePreferHelper.setGuideHasShown();
    }
}
