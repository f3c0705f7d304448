/*
 * Wires MyInfoActivity's views, click handlers and string resources from a root view using
 * ButterKnife's Utils. The constructor fills ten view fields by id and attaches debounced click
 * listeners to three views, each calling target.onViewClicked with the clicked view. It then
 * copies fourteen strings from resources into target fields. unbind undoes the view part: it nulls
 * the view fields, removes the three listeners and drops its own references, and a second call
 * throws IllegalStateException. The string fields are not cleared.
 */
package com.brivomex.imaster.exhibit.mine.info.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MyInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; that null state is how a repeated unbind is
     * detected.
     */
    private MyInfoActivity target;

    /**
     * These three references are kept only so unbind can detach their click listeners.
     */
    private View viewBtnNext;
    private View viewAudienceHeadPortrait;
    private View viewAgainShoot;

    @UiThread
    public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field when source has no view with
        // that id or the view has another type.
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        target.audienceHeadPortrait = Utils.findRequiredViewAsType(source, R.id.audience_head_portrait, "field 'audienceHeadPortrait'", ImageView.class);
        target.mScrollRoot = Utils.findRequiredViewAsType(source, R.id.scroll_root, "field 'mScrollRoot'", ScrollView.class);
        target.layoutCardLogin = Utils.findRequiredViewAsType(source, R.id.layout_card_login, "field 'layoutCardLogin'", LinearLayout.class);
        target.mLinearPhotoRoot = Utils.findRequiredViewAsType(source, R.id.ll_my_info_photo, "field 'mLinearPhotoRoot'", AutoLinearLayout.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_edit_content_title_first, "field 'mTextTitle'", TextView.class);
        target.layoutBasicInfo = Utils.findRequiredViewAsType(source, R.id.layout_basic_info, "field 'layoutBasicInfo'", AutoLinearLayout.class);
        target.mTextPhotoRequire = Utils.findRequiredViewAsType(source, R.id.tv_photo_require, "field 'mTextPhotoRequire'", TextView.class);
        target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", TextView.class);
        target.ivShootCard = Utils.findRequiredViewAsType(source, R.id.iv_shoot_card, "field 'ivShootCard'", ImageView.class);
        // btn_next is looked up a second time for the click binding; it is the same view stored in
        // btnNext.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        viewBtnNext = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three handlers call the same method, so the passed view is the only thing
                // that tells them apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.audience_head_portrait, "method 'onViewClicked'");
        viewAudienceHeadPortrait = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // again_shoot gets a click handler but has no matching field on the target.
        view = Utils.findRequiredView(source, R.id.again_shoot, "method 'onViewClicked'");
        viewAgainShoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The strings are resolved from source's context once, at bind time, and are not refreshed
        // afterwards.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mTitleName = res.getString(R.string.my_info_title);
        target.mBtnNextText = res.getString(R.string.btn_next);
        target.mBtnSubmitText = res.getString(R.string.my_info_btn_next);
        target.mTipUploadPhoto = res.getString(R.string.my_info_tip_upload_photo);
        target.mTipUploadFailed = res.getString(R.string.toast_upload_failed);
        target.mTipEmailError = res.getString(R.string.my_info_tip_email_error);
        target.mTipLoading = res.getString(R.string.dialog_loding);
        target.mTipLoadCountryFailed = res.getString(R.string.my_info_tip_load_country_failed);
        target.mTipLoadProvinceFailed = res.getString(R.string.my_info_tip_load_province_failed);
        target.mTipLoadCityFailed = res.getString(R.string.my_info_tip_load_city_failed);
        target.mTipSelectCountry = res.getString(R.string.my_info_tip_select_country);
        target.mTipSelectProvince = res.getString(R.string.my_info_tip_select_province);
        target.mTipSelectCity = res.getString(R.string.my_info_tip_select_city);
        target.mTipHandleError = res.getString(R.string.face_verify_recognition_failed);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnNext = null;
        target.audienceHeadPortrait = null;
        target.mScrollRoot = null;
        target.layoutCardLogin = null;
        target.mLinearPhotoRoot = null;
        target.mTextTitle = null;
        target.layoutBasicInfo = null;
        target.mTextPhotoRequire = null;
        target.tvInfoTitle = null;
        target.ivShootCard = null;
        // Each listener is removed before its reference is dropped, so the views no longer hold
        // handlers that point at the cleared target.
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewAudienceHeadPortrait.setOnClickListener(null);
        viewAudienceHeadPortrait = null;
        viewAgainShoot.setOnClickListener(null);
        viewAgainShoot = null;
    }
}
