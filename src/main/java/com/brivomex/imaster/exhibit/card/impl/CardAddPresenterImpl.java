/*
 * Sends the add-card request: phone and share code are copied into an AddCardOutAppRequest,
 * wrapped in BaseNewRequest and posted. The asynchronous callback then reports back to the
 * CardAddView given at construction. The response body is read as a plain Object and ignored, so
 * only success or failure reaches the view.
 */
package com.brivomex.imaster.exhibit.card.impl;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.AddCardOutAppRequest;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.card.contract.CardAddPresenter;
import com.brivomex.imaster.exhibit.card.contract.CardAddView;

public class CardAddPresenterImpl implements CardAddPresenter {
    /**
     * Held for the presenter's lifetime because the callback uses it after addCardOutApp has
     * already returned.
     */
    private CardAddView view;

    public CardAddPresenterImpl(CardAddView view) {
        this.view = view;
    }

    @Override
    public void addCardOutApp(String phone, String shareCode) {
        AddCardOutAppRequest request = new AddCardOutAppRequest();
        request.phone = phone;
        request.shareCode = shareCode;

        BaseNewRequest<AddCardOutAppRequest> baseRequest = new BaseNewRequest<>(request);
        baseRequest.post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                if (view != null) {
                    view.onCardAdded();
                }
            }

            @Override
            public void onDevFailed(String message) {
                // The base class handles dev failures first, and then the view is told the same
                // way as for ordinary failures.
                super.onDevFailed(message);
                view.onCardAddFailed(message);
            }

            @Override
            public void onFailed(String message) {
                view.onCardAddFailed(message);
            }
        });
    }
}
