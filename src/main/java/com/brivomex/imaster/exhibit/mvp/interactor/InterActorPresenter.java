/*
 * Registers the given activity with ActivityStackUtils when init is called; getInstance builds a
 * new presenter on each call, so pages share nothing.
 */
package com.brivomex.imaster.exhibit.mvp.interactor;

import android.app.Activity;

import com.brivomex.imaster.exhibit.utils.ActivityStackUtils;

/**
 * 展会互动页：页面打开时登记到页面栈（关闭时由页面自己移除）
 */
public class InterActorPresenter {

    private final Activity activity;

    private InterActorPresenter(Activity activity) {
        this.activity = activity;
    }

    public static InterActorPresenter getInstance(Activity activity) {
        return new InterActorPresenter(activity);
    }

    public void init() {
        ActivityStackUtils.addActivity(activity);
    }
}
