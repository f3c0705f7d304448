/*
 * Loads the member list and the increment list, each with a single request that has no fields set
 * here. The returned list goes to the inherited list-presenter callbacks. Two constructors let the
 * same class back either IncrementListView or MembersListView, and both load methods stay callable
 * whichever view is bound.
 */
package com.brivomex.imaster.exhibit.module.order.presenter;

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.IncrementListRequest;
import com.brivomex.imaster.exhibit.model.request.MembersListRequest;
import com.brivomex.imaster.exhibit.model.response.IncrementOrMembersBean;
import com.brivomex.imaster.exhibit.module.order.IncrementListView;
import com.brivomex.imaster.exhibit.module.order.IncrementMembersPresenter;
import com.brivomex.imaster.exhibit.module.order.MembersListView;

public class IncrementMembersPresenterImpl extends IncrementMembersPresenter {

    /**
     * Binds the presenter to the increment list screen.
     */
    public IncrementMembersPresenterImpl(IncrementListView mView) {
        super(mView);
    }

    /**
     * Binds the presenter to the members list screen; the behaviour is the same as the other
     * constructor.
     */
    public IncrementMembersPresenterImpl(MembersListView mView) {
        super(mView);
    }

    @Override
    public void loadMembers(int pageNum) {
        MembersListRequest request = new MembersListRequest();
        // The response is parsed as one IncrementOrMembersBean, whose getList() supplies the rows.
        new BaseNewRequest<>(request).post(new EFDataCallback<IncrementOrMembersBean>(IncrementOrMembersBean.class) {
            @Override
            public void onDataSuccess(IncrementOrMembersBean data) {
                // Every paging argument is the constant 1. The fourth one is an int, which selects
                // the onLoadDataSuccess overload whose slot OrderListPresenterImpl fills with
                // getTotalPage().
                onLoadDataSuccess(false, 1, 1, 1, data.getList());
            }

            @Override
            public void onDevFailed(String msg) {
                onLoadDataFailed(false, 1, 1, msg);
            }

            @Override
            public void onFailed(String msg) {
                onLoadDataFailed(false, 1, 1, msg);
            }
        });
    }

    @Override
    public void loadIncrements(int pageNum) {
        IncrementListRequest request = new IncrementListRequest();
        new BaseNewRequest<>(request).post(new EFDataCallback<IncrementOrMembersBean>(IncrementOrMembersBean.class) {
            @Override
            public void onDataSuccess(IncrementOrMembersBean data) {
                // The increment list is handed over exactly as the member list is, through the
                // same constant paging arguments.
                onLoadDataSuccess(false, 1, 1, 1, data.getList());
            }

            @Override
            public void onDevFailed(String msg) {
                // The superclass failure handling runs before the list presenter is told the load
                // failed.
                super.onDevFailed(msg);
                onLoadDataFailed(false, 1, 1, msg);
            }

            @Override
            public void onFailed(String msg) {
                onLoadDataFailed(false, 1, 1, msg);
            }
        });
    }


}
