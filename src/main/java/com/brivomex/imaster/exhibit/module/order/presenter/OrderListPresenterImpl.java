/*
 * Requests one page of orders at a fixed 20 rows. It hands the rows and the server's total page
 * count to the inherited list-presenter callbacks, and reports failures with the same page number.
 */
package com.brivomex.imaster.exhibit.module.order.presenter;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.OrderListRequest;
import com.brivomex.imaster.exhibit.model.response.IncrementOrMembersBean;
import com.brivomex.imaster.exhibit.module.order.OrderListPresenter;
import com.brivomex.imaster.exhibit.module.order.OrderListView;

public class OrderListPresenterImpl extends OrderListPresenter {

    /**
     * Rows asked for in each order request; it is sent as pageRows.
     */
    private int pageSize=20;

    public OrderListPresenterImpl(OrderListView mView) {
        super(mView);
    }

    @Override
    public void loadOrders(final int pageNum) {
        OrderListRequest request=new OrderListRequest();
        request.pageNum = pageNum;
        request.pageRows = pageSize;
        new BaseNewRequest<>(request).post(new EFDataCallback<IncrementOrMembersBean>(IncrementOrMembersBean.class) {
            @Override
            public void onDataSuccess(IncrementOrMembersBean data) {
                // The server's total page count fills the int slot of onLoadDataSuccess, rather
                // than a has-more flag computed here.
                onLoadDataSuccess(false,pageNum,1,data.getTotalPage(),data.getList());
            }

            @Override
            public void onDevFailed(String msg) {
                onLoadDataFailed(false,pageNum,1,msg);
            }

            @Override
            public void onFailed(String msg) {
                onLoadDataFailed(false,pageNum,1,msg);
            }
        });
    }

}
