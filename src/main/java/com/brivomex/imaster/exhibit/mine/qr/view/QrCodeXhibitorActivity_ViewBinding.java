/*
 * Fills the activity's annotated view fields and string fields from the inflated layout and
 * resources. It also routes clicks on the reload text view to onViewClick through a debouncing
 * listener. Each view is looked up as required, so a missing id or wrong type fails during
 * binding. unbind nulls the view fields, detaches the click listener and allows only one call; the
 * string fields stay set.
 */
package com.brivomex.imaster.exhibit.mine.qr.view;

import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;

public class QrCodeXhibitorActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks that bindings were already released.
     */
    private QrCodeXhibitorActivity target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View reloadView;

    @UiThread
    public QrCodeXhibitorActivity_ViewBinding(final QrCodeXhibitorActivity target, View source) {
        this.target = target;

        View view;
        target.mImgPhoto = Utils.findRequiredViewAsType(source, R.id.iv_exhibitor_icon, "field 'mImgPhoto'", ImageView.class);
        target.mImgCard = Utils.findRequiredViewAsType(source, R.id.iv_exhibitor_card, "field 'mImgCard'", ImageView.class);
        target.mTextPsnName = Utils.findRequiredViewAsType(source, R.id.tv_qr_shown_name, "field 'mTextPsnName'", TextView.class);
        target.mTvVisitorCardDesc = Utils.findRequiredViewAsType(source, R.id.tv_visitor_card_desc, "field 'mTvVisitorCardDesc'", TextView.class);
        target.mTvVisitorCardNum = Utils.findRequiredViewAsType(source, R.id.tv_visitor_card_num, "field 'mTvVisitorCardNum'", TextView.class);
        // One lookup serves both the field and the click target, so the view is found once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.tv_visitor_reload, "field 'mTvVisitorReload' and method 'onViewClick'");
        target.mTvVisitorReload = Utils.castView(view, R.id.tv_visitor_reload, "field 'mTvVisitorReload'", TextView.class);
        reloadView = view;
        // The debouncing listener filters rapid repeated taps before forwarding to onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mTvFloorNum = Utils.findRequiredViewAsType(source, R.id.tv_floor_num, "field 'mTvFloorNum'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTextPsnBth = Utils.findRequiredViewAsType(source, R.id.tv_qr_shown_bth, "field 'mTextPsnBth'", TextView.class);
        target.mCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'mCardTitle'", TextView.class);
        target.mImgQr = Utils.findRequiredViewAsType(source, R.id.iv_qr_shown_qr, "field 'mImgQr'", ImageView.class);
        // Strings are resolved through the source view's context, so they follow that context's
        // locale.
        Resources res = source.getContext().getResources();
        target.mTitleName = res.getString(R.string.qr_code_title);
        target.mBoothCode = res.getString(R.string.exhibitor_item_position);
        target.mStrModifyInfo = res.getString(R.string.qr_code_tip_modify_info);
        target.mTipCreateQRCodeFail = res.getString(R.string.qr_code_tip_create_qr);
        target.mStrUploading = res.getString(R.string.dialog_uploading_simple);
        target.mStrUploadFailed = res.getString(R.string.face_verify_upload_failed);
        target.mLoading = res.getString(R.string.dialog_loding);
        target.mHandleSuccess = res.getString(com.lzy.imagepicker.R.string.base_handle_success);
    }

    @Override
    @CallSuper
    public void unbind() {
        QrCodeXhibitorActivity target = this.target;
        // A second unbind throws instead of silently nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgPhoto = null;
        target.mImgCard = null;
        target.mTextPsnName = null;
        target.mTvVisitorCardDesc = null;
        target.mTvVisitorCardNum = null;
        target.mTvVisitorReload = null;
        target.mTvFloorNum = null;
        target.mTvName = null;
        target.mTextPsnBth = null;
        target.mCardTitle = null;
        target.mImgQr = null;

        // Detaching the listener drops its reference back to the activity.
        reloadView.setOnClickListener(null);
        reloadView = null;
    }
}
