/*
 * Fetches one page of feedback per call and hands the outcome to the base list presenter's success
 * or failure handlers. The latest call is kept so that cancelLoad can stop it.
 */
package com.brivomex.imaster.exhibit.feedback.impl;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.FeedbackListRequest;
import com.brivomex.imaster.exhibit.model.response.FeedbackDataResponse;
import com.brivomex.imaster.exhibit.feedback.FeedbackPresenter;
import com.brivomex.imaster.exhibit.feedback.FeedbackView;

import retrofit2.Call;

public class FeedbackPresenterImpl extends FeedbackPresenter {
    /**
     * Only the latest request is held. Each load replaces it, so cancelLoad cannot reach earlier
     * calls.
     */
    private Call call;

    public FeedbackPresenterImpl(FeedbackView view, int page) {
        super(view, page);
    }

    @Override
    public void cancelLoad() {
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void loadFeedback(final int page) {
        FeedbackListRequest request = FeedbackListRequest.create(page);
        call = new BaseNewRequest<>(request).post(new EFDataCallback<FeedbackDataResponse>(FeedbackDataResponse.class) {
            @Override
            public void onDataSuccess(FeedbackDataResponse response) {
                // A missing hasNextPage flag counts as true, so the list still offers another
                // page.
                boolean needNextPage = response.getHasNextPage() == null ? true : response.getHasNextPage();
                // Passes both the requested page and the page field set at construction. The
                // parameter shadows the field, which is why the field is reached through the
                // qualified name.
                onLoadDataSuccess(false, page, FeedbackPresenterImpl.this.page, needNextPage, response.getPageList());
            }

            @Override
            public void onDevFailed(String msgInfo) {
                onLoadDataFailed(false, page, FeedbackPresenterImpl.this.page, msgInfo);
            }

            @Override
            public void onFailed(String msgInfo) {
                onLoadDataFailed(false, page, FeedbackPresenterImpl.this.page, msgInfo);
            }
        });
    }
}
