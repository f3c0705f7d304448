/*
 * Places an order for a function package with a chosen trade type and loads the available payment
 * methods. Each request is posted through BaseNewRequest, and its result goes to a PayView. The
 * latest request's Call is held in one field so cancelRequest can abort it, and each new request
 * replaces the previous handle.
 */
package com.brivomex.imaster.exhibit.module.order.presenter;

import android.text.TextUtils;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.AddOrderRequest;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.PayMethodRequest;
import com.brivomex.imaster.exhibit.model.response.PayMethodBean;
import com.brivomex.imaster.exhibit.module.order.PayPresenter;
import com.brivomex.imaster.exhibit.module.order.PayView;

import java.util.List;

import retrofit2.Call;

public class PayPresenterImpl implements PayPresenter {

    private PayView view;
    private Call call;

    public PayPresenterImpl(PayView payView) {
        view = payView;
    }

    @Override
    public void pay(String functionPackageId, String tradeType) {
        // A null or empty package id sends no order, leaves call unchanged and fires no view
        // callback.
        if (!TextUtils.isEmpty(functionPackageId)) {
            AddOrderRequest request = new AddOrderRequest();
            request.functionPackageId = functionPackageId;
            request.tradeType = tradeType;
            call = new BaseNewRequest<>(request).post(new EFDataCallback<Object>(Object.class) {
                @Override
                public void onDataSuccess(Object data) {
                    if (view != null) {
                        // The body arrives as a plain Object, so the view receives its string form
                        // as the pay data.
                        view.showPayData(data.toString());
                    }
                }

                @Override
                public void onDevFailed(String msg) {
                    view.showPayFailed(msg);
                }

                @Override
                public void onFailed(String msg) {
                    view.showPayFailed(msg);
                }
            });
        }
    }

    @Override
    public void loadPayMethods() {
        PayMethodRequest payMethodRequest = new PayMethodRequest();
        // Same list-typed request as in OrderPresenterImpl. Results go to showPayMethods or
        // showPayMethodsFailed.
        call = new BaseNewRequest<>(payMethodRequest).post(new EFDataCallback<List<PayMethodBean>>(PayMethodBean.class, true) {
            @Override
            public void onDevFailed(String msg) {
                if (view != null) {
                    view.showPayMethodsFailed(msg);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (view != null) {
                    view.showPayMethodsFailed(msg);
                }
            }

            @Override
            public void onDataSuccess(List<PayMethodBean> data) {
                if (view != null) {
                    view.showPayMethods(data);
                }
            }
        });
    }

    @Override
    public void cancelRequest() {
        // call stays null until pay or loadPayMethods posts a request. After that it points at
        // whichever request came last.
        if (call != null) {
            call.cancel();
        }
    }

}
