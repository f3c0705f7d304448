/*
 * Holds the MvpView passed to the constructor until detachView clears it; after that, getView
 * returns null.
 */
package com.brivomex.imaster.exhibit.common.mvp;

/**
 * MVP Presenter 基类，持有视图
 */
public abstract class BasePresenter {

    protected MvpView mvpView;

    public BasePresenter(MvpView view) {
        this.mvpView = view;
    }

    public MvpView getView() {
        return mvpView;
    }

    public void detachView() {
        mvpView = null;
    }
}
