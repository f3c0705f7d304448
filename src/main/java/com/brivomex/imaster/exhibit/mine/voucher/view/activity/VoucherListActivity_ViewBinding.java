/*
 * Connects VoucherListActivity to its layout. The constructor looks up the list and the root
 * layout in the given view and copies six resource strings into the activity's fields. unbind
 * later drops the view references. The activity keeps this object as its Unbinder and calls unbind
 * in onDestroy.
 */
package com.brivomex.imaster.exhibit.mine.voucher.view.activity;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;

public class VoucherListActivity_ViewBinding implements Unbinder {
    private VoucherListActivity target;

    @UiThread
    public VoucherListActivity_ViewBinding(VoucherListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or holds a view of another type, so the layout
        // must provide both views.
        target.cardRecyc = Utils.findRequiredViewAsType(source, R.id.card_recyc, "field 'cardRecyc'", RecyclerView.class);
        target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", AutoLinearLayout.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        target.cardmanagement = res.getString(R.string.card_management);
        target.instructions = res.getString(R.string.instructions);
        target.addcardticket = res.getString(R.string.add_card_ticket);
        target.mTransferRecordText = res.getString(R.string.transfer_record);
        target.encardwritetitle = res.getString(R.string.en_card_write_title);
        target.mLoadingText = res.getString(R.string.dialog_loding);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoucherListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw. Only the views are nulled, so the
        // strings stay set.
        this.target = null;

        target.cardRecyc = null;
        target.viewMain = null;
    }
}
