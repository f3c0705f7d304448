/*
 * Connects CardLoginActivity's annotated fields to views and resources. Each view is found by id
 * under source and cast to its field type. The four clickable views each get a debouncing listener
 * that forwards to onViewClicked. The dimension and string fields are read from source's context.
 * unbind undoes the view part once, nulling the view fields and detaching the listeners, and a
 * second call throws IllegalStateException.
 */
package com.brivomex.imaster.exhibit.account.view.activity;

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
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class CardLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null marks the binding as already cleared.
     */
    private CardLoginActivity target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View imgCardLoginView;
    private View btnNoCardLoginView;
    private View tvCardRegisteredView;
    private View tvCardReselectView;

    @UiThread
    public CardLoginActivity_ViewBinding(CardLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and the description naming the field and
        // method goes into the error.
        view = Utils.findRequiredView(source, R.id.img_card_login, "field 'imgCardLogin' and method 'onViewClicked'");
        target.imgCardLogin = Utils.castView(view, R.id.img_card_login, "field 'imgCardLogin'", ImageView.class);
        imgCardLoginView = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession before
        // onViewClicked applies its own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_nocard_login, "field 'btnNoCardLogin' and method 'onViewClicked'");
        target.btnNoCardLogin = Utils.castView(view, R.id.btn_nocard_login, "field 'btnNoCardLogin'", TextView.class);
        btnNoCardLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_card_registered, "field 'tvCardRegistered' and method 'onViewClicked'");
        target.tvCardRegistered = Utils.castView(view, R.id.tv_card_registered, "field 'tvCardRegistered'", TextView.class);
        tvCardRegisteredView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_card_reselect, "field 'tvCardReselect' and method 'onViewClicked'");
        target.tvCardReselect = Utils.castView(view, R.id.tv_card_reselect, "field 'tvCardReselect'", TextView.class);
        tvCardReselectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two views only receive a field reference and have no click handling.
        target.llNoneImgCard = Utils.findRequiredViewAsType(source, R.id.ll_none_img_card, "field 'llNoneImgCard'", AutoLinearLayout.class);
        target.flCardImg = Utils.findRequiredViewAsType(source, R.id.fl_card_img, "field 'flCardImg'", AutoFrameLayout.class);

        // Resources come from the source view's context. getDimensionPixelSize rounds the
        // dimension to whole pixels.
        Resources res = source.getContext().getResources();
        target.mToolbarLeftMargin = res.getDimensionPixelSize(R.dimen.common_title_margin);
        target.takephoto_login = res.getString(R.string.takephoto_login);
        target.retakephoto_login = res.getString(R.string.retakephoto_login);
        target.mCardAnalysisProcess = res.getString(R.string.card_analysis_process);
        target.mCardAnlysisFailed = res.getString(R.string.card_analysis_failed);
        target.mRecognitionFailed = res.getString(R.string.face_verify_upload_failed);
        target.mDialogRecognizing = res.getString(R.string.dialog_recognizing);
        target.mDialogLoding = res.getString(R.string.dialog_loding);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardLoginActivity target = this.target;
        // A second unbind ends here, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are cleared, and the dimension and string fields keep their values.
        target.imgCardLogin = null;
        target.btnNoCardLogin = null;
        target.tvCardRegistered = null;
        target.tvCardReselect = null;
        target.llNoneImgCard = null;
        target.flCardImg = null;

        // Removing the listeners drops the anonymous objects that still refer to the activity.
        imgCardLoginView.setOnClickListener(null);
        imgCardLoginView = null;
        btnNoCardLoginView.setOnClickListener(null);
        btnNoCardLoginView = null;
        tvCardRegisteredView.setOnClickListener(null);
        tvCardRegisteredView = null;
        tvCardReselectView.setOnClickListener(null);
        tvCardReselectView = null;
    }
}
