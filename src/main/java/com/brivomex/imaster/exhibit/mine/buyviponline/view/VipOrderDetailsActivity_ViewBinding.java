/*
 * Wires VipOrderDetailsActivity's views for ButterKnife. The constructor looks up the recycler
 * view and the two text views by id and stores them in the activity's fields. It routes clicks on
 * both text views to onViewClicked through debouncing listeners. unbind clears all of this and may
 * run only once.
 */
package com.brivomex.imaster.exhibit.mine.buyviponline.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;

public class VipOrderDetailsActivity_ViewBinding implements Unbinder {
    private VipOrderDetailsActivity target;

    /**
     * Kept so that unbind can detach this view's click listener.
     */
    private View cancelView;

    private View determineView;

    @UiThread
    public VipOrderDetailsActivity_ViewBinding(VipOrderDetailsActivity target,View source){
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source,R.id.prv_vip_order_detalis,
                                                            "field 'mRecyclerView'",RecyclerView.class);

        // findRequiredView throws when the id is missing from the layout; the description names
        // the field and method for that error message.
        View view = Utils.findRequiredView(source,R.id.tv_vip_order_cancel,"field 'mVipOrderDetailsCancel' and method 'onViewClicked'");
        target.mVipOrderDetailsCancel = Utils.castView(view,R.id.tv_vip_order_cancel,"field 'mVipOrderDetailsCancel'",
                                                       TextView.class);
        cancelView = view;
        // DebouncingOnClickListener drops a click that arrives right after another one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source,R.id.tv_vip_order_determine,"field 'mVipOrderDetailsDetermine' and method 'onViewClicked'");
        target.mVipOrderDetailsDetermine = Utils.castView(view,R.id.tv_vip_order_determine,"field 'mVipOrderDetailsDetermine'",
                                                          TextView.class);
        determineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VipOrderDetailsActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mVipOrderDetailsCancel = null;
        target.mVipOrderDetailsDetermine = null;

        // Removing the listeners drops their references to the activity.
        cancelView.setOnClickListener(null);
        cancelView = null;

        determineView.setOnClickListener(null);
        determineView = null;
    }
}
