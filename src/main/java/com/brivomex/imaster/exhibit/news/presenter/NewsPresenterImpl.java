/*
 * Loads the news list for a view and reports the outcome back to that view. Every callback echoes
 * the caller's type. Nothing is sent when no view is attached.
 */
package com.brivomex.imaster.exhibit.news.presenter;

import com.brivomex.imaster.exhibit.data.callback.EFCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.NewsListRequest;
import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.brivomex.imaster.exhibit.model.response.NewsData;
import com.brivomex.imaster.exhibit.news.NewsPresenter;
import com.brivomex.imaster.exhibit.news.NewsView;

import java.util.List;

/**
 * 新闻请求
 */
public class NewsPresenterImpl implements NewsPresenter {

    private NewsView view;

    public NewsPresenterImpl(NewsView view) {
        this.view = view;
    }

    @Override
    public void loadNews(final int type, String token) {
        if (view == null) {
            return;
        }
        NewsListRequest request = new NewsListRequest();
        // Posts an empty NewsListRequest. The type is captured as final so the anonymous callback
        // can hand it back with the result. NewsData.class tells EFCallback the element type of
        // the list in the response.
        new BaseNewRequest<>(request).post(new EFCallback<BaseResponse<List<NewsData>>>(NewsData.class, true) {
            @Override
            public void onFailed(String error) {
                if (view != null) {
                    view.onNewsFailed(type);
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<NewsData>> response) {
                if (view != null) {
                    // A reply that arrives but is not marked successful takes the same
                    // onNewsFailed path as a transport failure, so the view handles both the same
                    // way.
                    if (response.isSuccess()) {
                        view.onNewsLoaded(type, response.getData());
                    } else {
                        view.onNewsFailed(type);
                    }
                }
            }
        });
    }
}
