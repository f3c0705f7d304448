/*
 * Presenter contract for loading the news list of a given type.
 */
package com.brivomex.imaster.exhibit.news;

import com.brivomex.imaster.baselib.base.Presenter;

/**
 * 新闻请求Presenter
 */
public interface NewsPresenter extends Presenter {
    void loadNews(int type, String token);
}
