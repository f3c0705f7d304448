/*
 * Wires the views of UserInfoActivity's layout into its fields and sends clicks on six of them to
 * the activity's one onViewClicked(View) handler, then fills nine message strings from resources.
 * The constructor does every lookup in one pass against the source view. It keeps each clickable
 * view so that unbind() can later detach the listeners and clear the activity's view fields.
 * Binding runs on the UI thread against an inflated layout, and unbind() can succeed only once.
 */
package com.brivomex.imaster.exhibit.account.view.activity;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.imaster.exhibit.widget.EFPublicEditText;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoFrameLayout;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(), so a null here means the bindings were
     * already cleared.
     */
    private UserInfoActivity target;

    /**
     * These six views are kept only so unbind() can remove their click listeners; views that get
     * no listener are not stored.
     */
    private View headPortraitView;
    private View countryView;
    private View provinceView;
    private View cityView;
    private View codeButtonView;
    private View nextButtonView;

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // The head portrait, country, province, city, code button and next button all share one
        // handler, which gets the clicked view so the activity can branch on its id.
        view = Utils.findRequiredView(source, R.id.audience_head_portrait, "field 'mUserUploadHead' and method 'onViewClicked'");
        target.mUserUploadHead = Utils.castView(view, R.id.audience_head_portrait, "field 'mUserUploadHead'", ImageView.class);
        headPortraitView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the earlier one has
        // been handled, so a double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain input fields are found and cast in one call and get no listener, so they need no
        // stored view for unbind().
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mUserName'", EFPublicEditText.class);
        target.mUserCompany = Utils.findRequiredViewAsType(source, R.id.et_user_company, "field 'mUserCompany'", EFPublicEditText.class);
        target.mUserPost = Utils.findRequiredViewAsType(source, R.id.et_user_post, "field 'mUserPost'", EFPublicEditText.class);
        view = Utils.findRequiredView(source, R.id.et_user_country, "field 'mUserCountry' and method 'onViewClicked'");
        target.mUserCountry = Utils.castView(view, R.id.et_user_country, "field 'mUserCountry'", EFPublicEditText.class);
        countryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_user_province, "field 'mUserProvince' and method 'onViewClicked'");
        target.mUserProvince = Utils.castView(view, R.id.et_user_province, "field 'mUserProvince'", EFPublicEditText.class);
        provinceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_user_city, "field 'mUserCity' and method 'onViewClicked'");
        target.mUserCity = Utils.castView(view, R.id.et_user_city, "field 'mUserCity'", EFPublicEditText.class);
        cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mUserAddress = Utils.findRequiredViewAsType(source, R.id.et_user_address, "field 'mUserAddress'", EFPublicEditText.class);
        target.mUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'mUserPhone'", EFPublicEditText.class);
        target.mUserEmail = Utils.findRequiredViewAsType(source, R.id.et_user_email, "field 'mUserEmail'", EFPublicEditText.class);
        target.editCode = Utils.findRequiredViewAsType(source, R.id.et_user_code, "field 'editCode'", EFPublicEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_user_code, "field 'btnCode' and method 'onViewClicked'");
        target.btnCode = Utils.castView(view, R.id.btn_user_code, "field 'btnCode'", TextView.class);
        codeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.flCodeView = Utils.findRequiredViewAsType(source, R.id.fl_user_code_view, "field 'flCodeView'", AutoFrameLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The strings are read once at bind time from the source view's context, so they keep the
        // values that applied then even if configuration changes later.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field before any other work makes a second
        // unbind() throw instead of touching cleared state.
        UserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to the bound views; the string
        // fields are left as they are.
        target.mUserUploadHead = null;
        target.mUserName = null;
        target.mUserCompany = null;
        target.mUserPost = null;
        target.mUserCountry = null;
        target.mUserProvince = null;
        target.mUserCity = null;
        target.mUserAddress = null;
        target.mUserPhone = null;
        target.mUserEmail = null;
        target.editCode = null;
        target.btnCode = null;
        target.flCodeView = null;
        target.btnNext = null;

        // The anonymous listeners capture target, so removing each one breaks the link from the
        // view back to the activity.
        headPortraitView.setOnClickListener(null);
        headPortraitView = null;
        countryView.setOnClickListener(null);
        countryView = null;
        provinceView.setOnClickListener(null);
        provinceView = null;
        cityView.setOnClickListener(null);
        cityView = null;
        codeButtonView.setOnClickListener(null);
        codeButtonView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
