/*
 * Contract for loading one visitor's detail, toggling its collection state, and a destroy call for
 * teardown.
 */
package com.brivomex.imaster.exhibit.mvp;

import com.brivomex.imaster.baselib.base.Presenter;

/**
 * 观众详情：加载详情、收藏/取消收藏
 */
public interface AudienceDetailPresenter extends Presenter {

    void fetchDetail(String visitorId);

    void collect(String collectionId, String visitorId, boolean collected);

    void destroy();
}
