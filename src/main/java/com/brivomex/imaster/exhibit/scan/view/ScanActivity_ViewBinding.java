/*
 * Connects ScanActivity to its layout. The constructor looks up nine views into the activity's
 * fields and attaches click handlers for the back icon and the mask. It also adds a checked-change
 * handler for the always-scan checkbox and copies six strings and one colour from resources into
 * fields. unbind reverses this by nulling the fields and detaching the three listeners. It works
 * once per binding, and a second call throws.
 */
package com.brivomex.imaster.exhibit.scan.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class ScanActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here marks the binding as already cleared.
     */
    private ScanActivity target;

    /**
     * These three views are kept only so unbind can detach their listeners.
     */
    private View viewIvBack;
    private View viewMaskLayout;
    private View viewCbIsAlwayScan;

    @UiThread
    public ScanActivity_ViewBinding(final ScanActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.maskLayout = Utils.findRequiredViewAsType(source, R.id.mask_layout, "field 'maskLayout'", LinearLayout.class);
        target.tvHintSs = Utils.findRequiredViewAsType(source, R.id.tv_hint_ss, "field 'tvHintSs'", TextView.class);
        target.tvHintRp = Utils.findRequiredViewAsType(source, R.id.tv_hint_rp, "field 'tvHintRp'", TextView.class);
        target.layout_jilu = Utils.findRequiredViewAsType(source, R.id.jilu_layout, "field 'layout_jilu'", LinearLayout.class);
        target.cbIsAlwayScan = Utils.findRequiredViewAsType(source, R.id.cb_isAlwayScan, "field 'cbIsAlwayScan'", CheckBox.class);
        target.mRecordRecyclerview = Utils.findRequiredViewAsType(source, R.id.jilu_recyclerview, "field 'mRecordRecyclerview'", RecyclerView.class);
        target.mTitleRoot = Utils.findRequiredViewAsType(source, R.id.rl_scan_title_rootF, "field 'mTitleRoot'", AutoRelativeLayout.class);
        target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", ZXingView.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        // The back icon has no field, so it is found here only to take a listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        viewIvBack = view;
        // Clicks pass through ButterKnife's debouncing listener before reaching the activity's
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack(p0);
            }
        });
        // The mask layout is looked up a second time here, after being bound to maskLayout above;
        // it is the same view, now given a click listener.
        view = Utils.findRequiredView(source, R.id.mask_layout, "method 'setMaskLayout'");
        viewMaskLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setMaskLayout();
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_isAlwayScan, "method 'setCbIsAlwayScan'");
        viewCbIsAlwayScan = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.setCbIsAlwayScan(p0, p1);
            }
        });

        // Strings and the colour are resolved once, at bind time, from the root view's context.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mTipScanRepeat = res.getString(R.string.scan_repeat_data);
        target.mStrTipQrError = res.getString(R.string.scan_tip_qr_unrecognition);
        target.mTipQRInvalid = res.getString(R.string.scan_qr_invalid);
        target.mStrTipScanRepeat = res.getString(R.string.scan_tip_qr_exist);
        target.mStrLoading = res.getString(R.string.dialog_loding);
        target.mStrHandleSuccess = res.getString(R.string.scan_tip_add_success);
        target.mToolbarColor = ContextCompat.getColor(context, R.color.scan_bg_color);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanActivity target = this.target;
        // A second unbind reaches here with target already null and fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the binding is marked unbound before the
        // rest of the cleanup runs.
        this.target = null;

        target.maskLayout = null;
        target.tvHintSs = null;
        target.tvHintRp = null;
        target.layout_jilu = null;
        target.cbIsAlwayScan = null;
        target.mRecordRecyclerview = null;
        target.mTitleRoot = null;
        target.zxingview = null;
        target.textView2 = null;
        // Removing the listeners drops the anonymous handlers, which capture the activity, from
        // views that may outlive it.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewMaskLayout.setOnClickListener(null);
        viewMaskLayout = null;
        ((CompoundButton) viewCbIsAlwayScan).setOnCheckedChangeListener(null);
        viewCbIsAlwayScan = null;
    }
}
