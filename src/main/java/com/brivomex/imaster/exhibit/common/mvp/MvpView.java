package com.brivomex.imaster.exhibit.common.mvp;

/**
 * MVP 视图
 */
public interface MvpView {
}
