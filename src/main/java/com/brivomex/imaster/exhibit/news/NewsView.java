/*
 * View callbacks for news loading; each one reports back the type that was requested, so the
 * result can be matched to it.
 */
package com.brivomex.imaster.exhibit.news;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.model.response.NewsData;

import java.util.List;

/**
 * 新闻接口
 */
public interface NewsView extends BaseView<NewsPresenter> {

    void onNewsFailed(int type);

    void onNewsLoaded(int type, List<NewsData> data);
}
