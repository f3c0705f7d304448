/*
 * Binds VisitorInfoActivity's info layout and next button, sends next-button clicks to
 * onViewClicked(View), and fills thirty-three string fields from resources. The strings cover
 * loading, failure and selection tips, gender labels, social media names and id type labels,
 * several with separate EN variants. Only the next button is kept in a field, since unbind() must
 * remove its listener. The strings stay set on the activity after unbind(), because only the two
 * view fields are cleared.
 */
package com.brivomex.imaster.exhibit.account.view.activity;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;

public class VisitorInfoActivity_ViewBinding implements Unbinder {
    private VisitorInfoActivity target;

    private View nextButtonView;

    @UiThread
    public VisitorInfoActivity_ViewBinding(final VisitorInfoActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type makes these calls throw an IllegalStateException
        // naming the field, so a layout mismatch shows up at bind time.
        target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_basic_info, "field 'mInfoLayout'", AutoLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'mNextBtn' and method 'onViewClicked'");
        target.mNextBtn = Utils.castView(view, R.id.btn_next, "field 'mNextBtn'", Button.class);
        nextButtonView = view;
        // The debouncing listener drops a repeat click that arrives before the earlier one was
        // handled, so one tap on next runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Every value is resolved once against the source view's context, so later configuration
        // changes reach these fields only through a new binding.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mTipLoading = res.getString(R.string.dialog_loding);
        target.mTipLoadCountryFailed = res.getString(R.string.my_info_tip_load_country_failed);
        target.mTipLoadProvinceFailed = res.getString(R.string.my_info_tip_load_province_failed);
        target.mTipLoadCityFailed = res.getString(R.string.my_info_tip_load_city_failed);
        target.mTipSelectCountry = res.getString(R.string.my_info_tip_select_country);
        target.mTipSelectProvince = res.getString(R.string.my_info_tip_select_province);
        target.mTipSelectCity = res.getString(R.string.my_info_tip_select_city);
        target.mPleaseSelectHint = res.getString(R.string.hint_please_select);
        target.mTipUploadFailed = res.getString(R.string.toast_upload_failed);
        target.mTipUploadPhoto = res.getString(R.string.my_info_tip_upload_photo);
        target.mTipEmailError = res.getString(R.string.my_info_tip_email_error);
        target.mMR = res.getString(R.string.visitor_info_grender_mr);
        target.mMS = res.getString(R.string.visitor_info_grender_ms);
        target.mFacebook = res.getString(R.string.social_media_facebook);
        target.mLinkedin = res.getString(R.string.social_media_linkedin);
        target.mInstagram = res.getString(R.string.social_media_instagram);
        target.mPinterest = res.getString(R.string.social_media_pinterest);
        target.mTwitter = res.getString(R.string.social_media_twitter);
        target.mWechat = res.getString(R.string.social_media_wechat);
        target.mQQ = res.getString(R.string.social_media_qq);
        target.mYouTube = res.getString(R.string.social_media_youtube);
        target.mPermanent = res.getString(R.string.id_type_permanent);
        target.mWorkOne = res.getString(R.string.id_type_work_one);
        target.mCertificate = res.getString(R.string.id_type_certificate);
        // The EN labels come from their own resource names, so each id type has two labels held
        // side by side on the activity.
        target.mPermanentEN = res.getString(R.string.id_type_permanent_en);
        target.mWorkOneEN = res.getString(R.string.id_type_work_one_en);
        target.mCertificateEN = res.getString(R.string.id_type_certificate_en);
        target.mOverseas = res.getString(R.string.id_type_overseas);
        target.mHK = res.getString(R.string.id_type_hk);
        target.mTaiwan = res.getString(R.string.id_type_taiwan);
        target.mOverseasEN = res.getString(R.string.id_type_overseas_en);
        target.mHKEN = res.getString(R.string.id_type_hk_en);
        target.mTaiwanEN = res.getString(R.string.id_type_taiwan_en);
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitorInfoActivity target = this.target;
        // A second unbind() throws here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInfoLayout = null;
        target.mNextBtn = null;

        // The anonymous listener captures target, so removing it drops the button's reference back
        // to the activity.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
