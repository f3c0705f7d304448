/*
 * Carries out order actions for an OrderView: listing payment methods, fetching one order,
 * cancelling it and paying it. Each action posts one request through BaseNewRequest and sends
 * success or failure to the matching view method, and it skips the view when the reference is
 * null. The Call of the latest request is kept in one shared field, so cancelRequest aborts only
 * the most recent action. Starting another action replaces the earlier handle.
 */
package com.brivomex.imaster.exhibit.module.order.presenter;

import android.text.TextUtils;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.CancelOrderRequest;
import com.brivomex.imaster.exhibit.model.request.GetOrderInfoRequest;
import com.brivomex.imaster.exhibit.model.request.PayMethodRequest;
import com.brivomex.imaster.exhibit.model.request.PayOrderRequest;
import com.brivomex.imaster.exhibit.model.response.IncrementOrMembersListBean;
import com.brivomex.imaster.exhibit.model.response.PayMethodBean;
import com.brivomex.imaster.exhibit.module.order.OrderPresenter;
import com.brivomex.imaster.exhibit.module.order.OrderView;

import java.util.List;

import retrofit2.Call;

public class OrderPresenterImpl implements OrderPresenter {

    /**
     * Set only by the constructor. Every callback still checks it for null before use.
     */
    private OrderView view;
    /**
     * Handle of whichever request was posted last. Each action overwrites it, so an earlier
     * request can no longer be cancelled through this presenter.
     */
    private Call call;

    public OrderPresenterImpl(OrderView orderView) {
        view = orderView;
    }

    @Override
    public void loadPayMethods() {
        PayMethodRequest payMethodRequest = new PayMethodRequest();
        // Built with a List type argument and true, unlike the single-object requests below, which
        // pass false.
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
    public void loadOrderInfo(String id) {
        // A null or empty id sends nothing, leaves call unchanged and fires no view method.
        if (!TextUtils.isEmpty(id)) {
            GetOrderInfoRequest request = new GetOrderInfoRequest();
            request.orderId = id;
            call = new BaseNewRequest<>(request).post(new EFDataCallback<IncrementOrMembersListBean>(IncrementOrMembersListBean.class, false) {
                @Override
                public void onDataSuccess(IncrementOrMembersListBean data) {
                    if (view != null) {
                        view.showOrderInfo(data);
                    }
                }

                @Override
                public void onDevFailed(String msg) {
                    if (view != null) {
                        view.showOrderInfoFailed(msg);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    if (view != null) {
                        view.showOrderInfoFailed(msg);
                    }
                }
            });
        }
    }

    @Override
    public void cancelOrder(String orderId) {
        // A null or empty orderId is ignored, with no callback to the view.
        if (!TextUtils.isEmpty(orderId)) {
            CancelOrderRequest cancelOrderRequest = new CancelOrderRequest();
            cancelOrderRequest.orderId = orderId;
            // The raw callback is typed to Object; only success or failure matters, and the body
            // is not read.
            call = new BaseNewRequest<>(cancelOrderRequest).post(new EFDataCallback(Object.class) {
                @Override
                public void onDataSuccess(Object data) {
                    if (view != null) {
                        view.onCancelSuccess();
                    }
                }

                @Override
                public void onDevFailed(String msg) {
                    if (view != null) {
                        view.showCancelFailed(msg);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    if (view != null) {
                        view.showCancelFailed(msg);
                    }
                }
            });
        }
    }

    @Override
    public void payOrder(String orderId, String tradeType, String projectId) {
        // Only orderId is checked. tradeType and projectId are sent as given, even when null or
        // empty.
        if (!TextUtils.isEmpty(orderId)) {
            PayOrderRequest payOrderRequest = new PayOrderRequest();
            payOrderRequest.orderId = orderId;
            payOrderRequest.tradeType = tradeType;
            payOrderRequest.projectId = projectId;
            // The payment result is parsed as a single PayMethodBean and passed whole to
            // showPayInfo.
            call = new BaseNewRequest<>(payOrderRequest).post(new EFDataCallback<PayMethodBean>(PayMethodBean.class, false) {
                @Override
                public void onDataSuccess(PayMethodBean data) {
                    if (view != null) {
                        view.showPayInfo(data);
                    }
                }

                @Override
                public void onDevFailed(String msg) {
                    if (view != null) {
                        view.showPayFailed(msg);
                    }
                }

                @Override
                public void onFailed(String msg) {
                    if (view != null) {
                        view.showPayFailed(msg);
                    }
                }
            });
        }
    }

    @Override
    public void cancelRequest() {
        // call is null until the first request is posted, so cancelling before then does nothing.
        // An action skipped by its id check leaves the previous handle, so this cancels that
        // earlier request.
        if (call != null) {
            call.cancel();
        }
    }
}
