/*
 * Connects AudienceDetailActivity's annotated fields and click handlers to a view tree. The
 * constructor looks up each required view by id and assigns it to the target. It attaches
 * debouncing listeners that forward to onCallPhoen, onInvite, onIM, onBusinessCircle and
 * onViewClicked, and reads six strings from resources. unbind reverses this by nulling the
 * target's view fields and detaching the listeners. It may run once only; a second call throws
 * IllegalStateException.
 */
package com.brivomex.imaster.exhibit.exhibitor.view.activity;

import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.imaster.exhibit.widget.IconFontTextView;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 观众详情界面
 */

public class AudienceDetailActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a repeated unbind is detected.
     */
    private AudienceDetailActivity target;

    /**
     * These five views are kept only so that unbind can remove the click listeners set on them.
     */
    private View viewCallPhone;
    private View viewInvite;
    private View viewIm;
    private View viewVisitorCircle;
    private View viewCollection;

    @UiThread
    public AudienceDetailActivity_ViewBinding(AudienceDetailActivity target, View source) {
        this.target = target;

        View view;
        // The find call fails if the id is absent from source or the view has another type; the
        // description string names the field in that error.
        target.exhibitorDetailRoot = Utils.findRequiredViewAsType(source, R.id.exhibitor_detail_root, "field 'exhibitorDetailRoot'", AutoLinearLayout.class);
        target.ivVisitorLogo = Utils.findRequiredViewAsType(source, R.id.iv_visitor_logo, "field 'ivVisitorLogo'", ImageView.class);
        target.tvVisitorName = Utils.findRequiredViewAsType(source, R.id.tv_visitor_name, "field 'tvVisitorName'", TextView.class);
        target.tvVisitorJob = Utils.findRequiredViewAsType(source, R.id.tv_visitor_job, "field 'tvVisitorJob'", TextView.class);
        target.tvVisitorCompany = Utils.findRequiredViewAsType(source, R.id.tv_visitor_company, "field 'tvVisitorCompany'", TextView.class);
        target.tvIconCircle = Utils.findRequiredViewAsType(source, R.id.tv_icon_circle, "field 'tvIconCircle'", TextView.class);
        target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
        target.tvIconIm = Utils.findRequiredViewAsType(source, R.id.tv_icon_im, "field 'tvIconIm'", TextView.class);
        target.tvIm = Utils.findRequiredViewAsType(source, R.id.tv_im, "field 'tvIm'", TextView.class);
        target.tvIconInvite = Utils.findRequiredViewAsType(source, R.id.tv_icon_invite, "field 'tvIconInvite'", TextView.class);
        target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);

        // One lookup serves both the tvCall field and the onCallPhoen click target, so the view is
        // found once and cast separately.
        view = Utils.findRequiredView(source, R.id.tv_bottom_call_phone, "field 'tvCall' and method 'onCallPhoen'");
        target.tvCall = Utils.castView(view, R.id.tv_bottom_call_phone, "field 'tvCall'", TextView.class);
        viewCallPhone = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread
        // re-enables them, so a rapid double tap runs the handler once; the activity's isFastClick
        // check adds a second guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCallPhoen(p0);
            }
        });
        target.mIvCollection = Utils.findRequiredViewAsType(source, R.id.tv_bottom_collection, "field 'mIvCollection'", IconFontTextView.class);
        target.tagRootView = Utils.findRequiredViewAsType(source, R.id.tag_root_view, "field 'tagRootView'", AutoLinearLayout.class);
        target.infoRootView = Utils.findRequiredViewAsType(source, R.id.info_root_view, "field 'infoRootView'", AutoLinearLayout.class);

        view = Utils.findRequiredView(source, R.id.tv_bottom_invite, "method 'onInvite'");
        viewInvite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInvite(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_im, "method 'onIM'");
        viewIm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIM(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_visitor_circle, "method 'onBusinessCircle'");
        viewVisitorCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBusinessCircle(p0);
            }
        });
        // Collection clicks are taken on the enclosing layout rather than the tv_bottom_collection
        // icon, and the handler takes no view argument.
        view = Utils.findRequiredView(source, R.id.layout_bottom_collection, "method 'onViewClicked'");
        viewCollection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        // The strings are read once, through the source view's context, and copied into the
        // target's fields.
        Resources res = source.getContext().getResources();
        target.mTitleName = res.getString(R.string.web_visitor_profile_title);
        target.mTipInviteUnable = res.getString(R.string.work_invite_unable);
        target.mDialogConfirm = res.getString(R.string.dialog_btnok);
        target.mCollectionSuccess = res.getString(R.string.toast_collection_add_success);
        target.mRemoveSuccess = res.getString(R.string.toast_collection_remove_success);
        target.spliceImTitle = res.getString(R.string.title_im);
    }

    /**
     * Clears the target reference first, then nulls each bound view field on the target and
     * removes the five listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        AudienceDetailActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.exhibitorDetailRoot = null;
        target.ivVisitorLogo = null;
        target.tvVisitorName = null;
        target.tvVisitorJob = null;
        target.tvVisitorCompany = null;
        target.tvIconCircle = null;
        target.tvCircle = null;
        target.tvIconIm = null;
        target.tvIm = null;
        target.tvIconInvite = null;
        target.tvInvite = null;
        target.tvCall = null;
        target.mIvCollection = null;
        target.tagRootView = null;
        target.infoRootView = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        viewCallPhone.setOnClickListener(null);
        viewCallPhone = null;
        viewInvite.setOnClickListener(null);
        viewInvite = null;
        viewIm.setOnClickListener(null);
        viewIm = null;
        viewVisitorCircle.setOnClickListener(null);
        viewVisitorCircle = null;
        viewCollection.setOnClickListener(null);
        viewCollection = null;

    }
}
