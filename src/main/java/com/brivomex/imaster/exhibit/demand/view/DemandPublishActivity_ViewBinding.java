/*
 * Copies the views and strings of the demand publishing screen into fields of its activity, and
 * wires one debounced click handler. The constructor looks up each required view in source, which
 * throws if an id is missing or has the wrong type. It then reads the strings from the resources
 * of source's context. unbind may run only once: it nulls the view fields and removes the click
 * listener so the activity stops holding them.
 */
package com.brivomex.imaster.exhibit.demand.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brivomex.imaster.exhibit.widget.MultiLineRadioGroup;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;

public class DemandPublishActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private DemandPublishActivity target;

    /**
     * Kept only so unbind can remove the click listener from the receiver row.
     */
    private View viewLlSelectedObject;

    @UiThread
    public DemandPublishActivity_ViewBinding(final DemandPublishActivity target, View source) {
        this.target = target;

        View view;
        target.et_selected_object = Utils.findRequiredViewAsType(source, R.id.et_selected_object, "field 'et_selected_object'", EditText.class);
        target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'mRootView'", AutoLinearLayout.class);
        target.mEditContent = Utils.findRequiredViewAsType(source, R.id.et_message_content, "field 'mEditContent'", EditText.class);
        target.mGridPics = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridPics'", RecyclerView.class);
        target.rgMsgtype = Utils.findRequiredViewAsType(source, R.id.rg_msgtype, "field 'rgMsgtype'", MultiLineRadioGroup.class);
        target.mLinearMessageTypeRoot = Utils.findRequiredViewAsType(source, R.id.ll_publish_message_type_root, "field 'mLinearMessageTypeRoot'", AutoLinearLayout.class);
        // The receiver row is looked up as a plain View because only its click matters; the
        // debouncing listener drops clicks that arrive in quick succession.
        view = Utils.findRequiredView(source, R.id.ll_selected_object, "method 'onEditReceivers'");
        viewLlSelectedObject = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditReceivers(p0);
            }
        });

        // The strings are plain values, so unbind leaves them in place and clears only the views.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mTipUploadFail = res.getString(R.string.toast_upload_failed);
        target.mDemandTitle = res.getString(R.string.publish_demand_title);
        target.mConfirm = res.getString(R.string.publish_demand_confirm);
        target.mStrTipChooseTargetReceiver = res.getString(R.string.publish_demand_tip_exhibitor_empty);
        target.mLabelReceiver = res.getString(R.string.publish_demand_label_receiver_num);
        target.mExhibitorSelectLabel = res.getString(R.string.publish_demand_exhibitor_select_label);
        target.mPublishSuccessByManual = res.getString(R.string.publish_demand_success_verify_manual);
        target.mPublishSuccessByAuto = res.getString(R.string.publish_demand_success_verify_auto);
        target.mStrTipContentIncludePhoneNumber = res.getString(R.string.publish_demand_tip_content_include_phone_number);
        target.mStrTipImgUploadFailed = res.getString(R.string.toast_upload_fail);
        target.mStrVisitorLabel = res.getString(R.string.publish_demand_visitor_num_label);
    }

    @Override
    @CallSuper
    public void unbind() {
        DemandPublishActivity target = this.target;
        // A second unbind throws rather than doing nothing, because the first call has already
        // nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_selected_object = null;
        target.tvSelectCount = null;
        target.mRootView = null;
        target.mEditContent = null;
        target.mGridPics = null;
        target.rgMsgtype = null;
        target.mLinearMessageTypeRoot = null;
        viewLlSelectedObject.setOnClickListener(null);
        viewLlSelectedObject = null;
    }
}
