/*
 * Submits user feedback text: the content goes into a FeedBackRequest, which BaseNewRequest posts,
 * and the SuggestView is told addSuggestSuccess or addSuggestFailed. Every callback checks the
 * view for null first, so a presenter built with a null view drops the result instead of throwing.
 */
package com.brivomex.imaster.exhibit.mvp.mine.feedback;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.FeedBackRequest;
import com.brivomex.imaster.exhibit.suggest.SuggestPresenter;
import com.brivomex.imaster.exhibit.suggest.SuggestView;

public class FeedbackSuggestPresenterImpl implements SuggestPresenter {
    private SuggestView view;

    public FeedbackSuggestPresenterImpl(SuggestView view) {
        this.view = view;
    }

    @Override
    public void addSuggest(String content) {
        FeedBackRequest request = new FeedBackRequest();
        request.content = content;

        BaseNewRequest<FeedBackRequest> baseRequest = new BaseNewRequest<>(request);
        // Raw EFDataCallback, so onDataSuccess receives an Object, and the payload is not read.
        baseRequest.post(new EFDataCallback(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                if (view != null) {
                    view.addSuggestSuccess();
                }
            }

            // Dev failures and ordinary failures both reach the view as addSuggestFailed with the
            // message.
            @Override
            public void onDevFailed(String message) {
                if (view != null) {
                    view.addSuggestFailed(message);
                }
            }

            @Override
            public void onFailed(String message) {
                if (view != null) {
                    view.addSuggestFailed(message);
                }
            }
        });
    }
}
