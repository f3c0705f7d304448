/*
 * Connects PhoneActivity's fields and click handlers to its layout. It looks up three TextViews,
 * wires tv_call, tv_cancel and tv_yinsi to onCall, onCancel and onGo2YinSi, and loads the loading
 * text. unbind undoes this once. The three click views are kept in fields so their listeners can
 * be removed then.
 */
package com.brivomex.imaster.exhibit.phone;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;

public class PhoneActivity_ViewBinding implements Unbinder {
    private PhoneActivity target;

    private View viewCall;
    private View viewCancel;
    private View viewYinsi;

    @UiThread
    public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequired calls throw when the view is absent; the quoted text names the field or
        // method in that error.
        target.mTvUnuseNum = Utils.findRequiredViewAsType(source, R.id.tv_unuse_number, "field 'mTvUnuseNum'", TextView.class);
        target.mTvHuaShu = Utils.findRequiredViewAsType(source, R.id.tv_huashu, "field 'mTvHuaShu'", TextView.class);
        target.mTvSuccessRate = Utils.findRequiredViewAsType(source, R.id.tv_success_rate, "field 'mTvSuccessRate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_call, "method 'onCall'");
        viewCall = view;
        // ButterKnife's debouncing listener ignores a further click that arrives before the
        // previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCall(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onGo2YinSi'");
        viewYinsi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGo2YinSi(p0);
            }
        });
        Context context = source.getContext();
        Resources res = context.getResources();
        // Read from the view's context, so mDialogLoading is set before onCall can use it.
        target.mDialogLoading = res.getString(R.string.dialog_loding);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind throws instead of touching views that were
        // already released.
        this.target = null;

        target.mTvUnuseNum = null;
        target.mTvHuaShu = null;
        target.mTvSuccessRate = null;

        viewCall.setOnClickListener(null);
        viewCall = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewYinsi.setOnClickListener(null);
        viewYinsi = null;
    }
}
