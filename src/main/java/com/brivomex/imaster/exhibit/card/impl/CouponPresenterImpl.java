/*
 * Claims coupons: the phone and id list go into an AddCardCodeRequest, which BaseNewRequest posts.
 * The result is reported to the CouponView through receiveCouponSuccess or receiveCouponFailed.
 * The success payload is parsed as Object and not read.
 */
package com.brivomex.imaster.exhibit.card.impl;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.AddCardCodeRequest;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.card.contract.CouponPresenter;
import com.brivomex.imaster.exhibit.card.contract.CouponView;

import java.util.List;

public class CouponPresenterImpl implements CouponPresenter {
    /**
     * Kept so the asynchronous callback can reach the view after receiveCoupon has returned.
     */
    private CouponView view;

    public CouponPresenterImpl(CouponView view) {
        this.view = view;
    }

    @Override
    public void receiveCoupon(String phone, List<String> idList) {
        AddCardCodeRequest request = new AddCardCodeRequest();
        request.phone = phone;
        request.idList = idList;

        BaseNewRequest<AddCardCodeRequest> baseRequest = new BaseNewRequest<>(request);
        baseRequest.post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                if (view != null) {
                    view.receiveCouponSuccess();
                }
            }

            @Override
            public void onDevFailed(String message) {
                // Dev failures go through the base class handler first, then reach the view with
                // the same message as ordinary failures.
                super.onDevFailed(message);
                view.receiveCouponFailed(message);
            }

            @Override
            public void onFailed(String message) {
                view.receiveCouponFailed(message);
            }
        });
    }
}
