/*
 * Callbacks the publish page receives once a publish request has succeeded or failed.
 */
package com.brivomex.imaster.exhibit.demand;

import com.brivomex.imaster.baselib.base.BaseView;

/**
 * 发布需求的结果
 */
public interface PublishDemandView extends BaseView<PublishDemandPresenter> {

    void onPublishSuccess();

    void onPublishFailed(String message);
}
