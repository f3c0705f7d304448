/*
 * Connects the live transition screen's fields to the views of its layout and routes every click
 * to the activity's single onViewClicked handler. The one-argument constructor searches the
 * window's decor view, so it must run after the activity's content view is set. Each lookup fails
 * at once if an id is missing or the view has the wrong type. Five click targets are kept in
 * private fields so unbind can detach their listeners; unbind then nulls the activity's view
 * fields, and the binding cannot be used again.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.common.widget.wanttosee.TCWSLayout;
import com.brivomex.imaster.exhibit.widget.LiveStateButton;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * An instance holds its target from construction until unbind, and a second unbind throws instead
 * of passing silently.
 */
public class TCLiveTransitionActivity_ViewBinding implements Unbinder {

    @UiThread
    public TCLiveTransitionActivity_ViewBinding(TCLiveTransitionActivity target) {
        // Uses the decor view as the root, so ids are searched in the whole window, not only
        // inside the content layout.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * @param target 目标TCLiveTransitionActivity
     * @param view 目标View
     */
    @UiThread
    public TCLiveTransitionActivity_ViewBinding(TCLiveTransitionActivity target, View view) {
        // Stored only so unbind can reach the activity; the anonymous listeners below capture the
        // constructor parameter, not this field.
        this.target = target;

        // Each required lookup throws if the id is absent or the view is not of the given class,
        // and the quoted text names the field in that error.
        target.rl_live_video_layout = Utils.findRequiredViewAsType(view, R.id.rl_tclive_video_layout, "field 'rl_live_video_layout'", AutoLinearLayout.class);
        target.mTitleView = Utils.findRequiredViewAsType(view, R.id.tv_sponsor_live_title, "field 'mTitleView'", TextView.class);
        target.ivLiveImage = Utils.findRequiredViewAsType(view, R.id.iv_live_image, "field 'ivLiveImage'", ImageView.class);
        target.mUserIconView = Utils.findRequiredViewAsType(view, R.id.iv_live_user_icon, "field 'mUserIconView'", ImageView.class);
        target.ivLiveButton = Utils.findRequiredViewAsType(view, R.id.iv_live_button, "field 'ivLiveButton'", LiveStateButton.class);
        target.mUserRankView = Utils.findRequiredViewAsType(view, R.id.tv_live_user_rank, "field 'mUserRankView'", TextView.class);
        target.mUserNameView = Utils.findRequiredViewAsType(view, R.id.tv_live_user_name, "field 'mUserNameView'", TextView.class);
        target.mStartDateView = Utils.findRequiredViewAsType(view, R.id.tv_live_start_date, "field 'mStartDateView'", TextView.class);
        target.mStartTimeView = Utils.findRequiredViewAsType(view, R.id.tv_live_start_time, "field 'mStartTimeView'", TextView.class);
        target.mTCHeartLayout = Utils.findRequiredViewAsType(view, R.id.tchl_heart_layout, "field 'mTCHeartLayout'", TCWSLayout.class);
        target.mWantCountView = Utils.findRequiredViewAsType(view, R.id.tv_live_want_count, "field 'mWantCountView'", TextView.class);
        // This view is both a field and a click target, so it is found untyped once and then cast,
        // and the same instance gets the listener.
        View clickView = Utils.findRequiredView(view, R.id.ll_live_want, "field 'mWantLayout' and method 'onViewClicked'");
        target.mWantLayout = Utils.castView(clickView, R.id.ll_live_want, "field 'mWantLayout'", AutoLinearLayout.class);
        // Kept so unbind can remove the listener; the activity's mWantLayout field is cleared
        // separately.
        wantLayoutView = clickView;
        // The debouncing listener suppresses rapid repeat clicks; all five targets call the same
        // onViewClicked, which must tell them apart by the view's id.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mWantCountImageView = Utils.findRequiredViewAsType(view, R.id.tv_live_want_count_image, "field 'mWantCountImageView'", TextView.class);
        target.mWantSeeUserListRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_live_want_see_user_list, "field 'mWantSeeUserListRecyclerView'", RecyclerView.class);
        target.mExhibitorInfoLayout = Utils.findRequiredViewAsType(view, R.id.rl_live_exhibitor_info, "field 'mExhibitorInfoLayout'", AutoRelativeLayout.class);
        target.mIntroductionView = Utils.findRequiredViewAsType(view, R.id.tv_live_introduction, "field 'mIntroductionView'", TextView.class);
        target.mExhibitImageRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_live_exhibit_image, "field 'mExhibitImageRecyclerView'", RecyclerView.class);
        target.mEnterLiveRootView = Utils.findRequiredViewAsType(view, R.id.layout_enter_live_root, "field 'mEnterLiveRootView'", AutoRelativeLayout.class);
        target.mLiveExhibitorName = Utils.findRequiredViewAsType(view, R.id.live_exhibitor_name, "field 'mLiveExhibitorName'", TextView.class);
        // Click-only views are not stored on the activity; clickView is reused as a scratch
        // variable, and this handle exists only for unbind.
        clickView = Utils.findRequiredView(view, R.id.tl_live_share_bg, "method 'onViewClicked'");
        shareBgView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.tv_live_exhibitor_detail, "method 'onViewClicked'");
        exhibitorDetailView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.ll_live, "method 'onViewClicked'");
        liveView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.rl_to_go_live_layout, "method 'onViewClicked'");
        toGoLiveLayoutView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy keeps the activity reachable for the clearing below after the field
        // itself is set to null.
        TCLiveTransitionActivity target = this.target;
        // Throwing here also keeps a repeated unbind from reaching the listener handles, which are
        // already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field releases the activity's references to the view tree; any later
        // access from the activity sees null.
        target.rl_live_video_layout = null;
        target.mTitleView = null;
        target.ivLiveImage = null;
        target.mUserIconView = null;
        target.ivLiveButton = null;
        target.mUserRankView = null;
        target.mUserNameView = null;
        target.mStartDateView = null;
        target.mStartTimeView = null;
        target.mTCHeartLayout = null;
        target.mWantCountView = null;
        target.mWantLayout = null;
        target.mWantCountImageView = null;
        target.mWantSeeUserListRecyclerView = null;
        target.mExhibitorInfoLayout = null;
        target.mIntroductionView = null;
        target.mExhibitImageRecyclerView = null;
        target.mEnterLiveRootView = null;
        target.mLiveExhibitorName = null;
        // The listener is removed before the handle is dropped, because each anonymous listener
        // holds a reference to the activity.
        wantLayoutView.setOnClickListener(null);
        wantLayoutView = null;
        shareBgView.setOnClickListener(null);
        shareBgView = null;
        exhibitorDetailView.setOnClickListener(null);
        exhibitorDetailView = null;
        liveView.setOnClickListener(null);
        liveView = null;
        toGoLiveLayoutView.setOnClickListener(null);
        toGoLiveLayoutView = null;
    }

    /**
     * Handles for the five click targets, used only by unbind to detach their listeners.
     */
    private View wantLayoutView;
    private View shareBgView;
    private View exhibitorDetailView;
    private View liveView;
    private View toGoLiveLayoutView;
    private TCLiveTransitionActivity target;
}
