/*
 * Connects VoucherUsedRecordActivity to its layout by finding three text views in the given view
 * and assigning them to the activity's fields; unbind clears them again.
 */
package com.brivomex.imaster.exhibit.mine.voucher.view.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;

public class VoucherUsedRecordActivity_ViewBinding implements Unbinder {
    private VoucherUsedRecordActivity target;

    @UiThread
    public VoucherUsedRecordActivity_ViewBinding(VoucherUsedRecordActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or holds a view that is not a TextView.
        target.mCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'mCardName'", TextView.class);
        target.mTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'mTimeTitle'", TextView.class);
        target.mTimeContent = Utils.findRequiredViewAsType(source, R.id.tv_time_content, "field 'mTimeContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoucherUsedRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second call throw IllegalStateException instead of running
        // again.
        this.target = null;

        target.mCardName = null;
        target.mTimeTitle = null;
        target.mTimeContent = null;
    }
}
