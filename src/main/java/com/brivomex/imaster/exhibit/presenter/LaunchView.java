/*
 * Receives launch-screen results: the splash picture list, the visitor's audit state, or an error
 * message.
 */
package com.brivomex.imaster.exhibit.presenter;

import com.brivomex.imaster.exhibit.model.response.AppLaunchPictureListResponse;

import java.util.List;

/**
 * 启动页视图
 */
public interface LaunchView {

    void onPictureListLoaded(List<AppLaunchPictureListResponse> pictures);

    void onVisitorAuditStateLoaded(String state);

    void onError(String errorMsg);
}
