/*
 * Wires ExhibitorDetailActivity to its inflated layout. The constructor resolves each required
 * view by id into the activity's fields, attaches debounced click listeners that forward to the
 * activity's handler methods, and loads colors and strings from the source view's resources into
 * further fields. The six View fields keep the clickable views so that unbind can detach their
 * listeners. unbind nulls the target first, clears every view field the constructor set, then
 * removes the listeners. Construct once on the UI thread after the layout exists, and unbind once.
 */
package com.brivomex.imaster.exhibit.exhibitor.view.activity;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.imaster.exhibit.main.widget.NoScrollFixViewPager;
import com.brivomex.imaster.exhibit.widget.StateScrollView;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ExhibitorDetailActivity_ViewBinding implements Unbinder {
    private ExhibitorDetailActivity target;

    /**
     * Kept only for unbind: each holds a view whose click listener the constructor installs, so
     * unbind can detach it and drop the reference.
     */
    private View viewToVr;
    private View viewCircle;
    private View viewLive;
    private View viewInvite;
    private View viewIm;
    private View viewCollection;

    @UiThread
    public ExhibitorDetailActivity_ViewBinding(final ExhibitorDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, quoting the description string,
        // when the id is missing from source or the view has another type, so a layout lacking any
        // of these ids fails at bind time instead of later with a null field.
        target.ivExhibitorLogo = Utils.findRequiredViewAsType(source, R.id.iv_exhibitor_logo, "field 'ivExhibitorLogo'", ImageView.class);
        target.ivExhibitorVipLogo = Utils.findRequiredViewAsType(source, R.id.iv_exhibitor_vip_logo, "field 'ivExhibitorVipLogo'", ImageView.class);
        target.tvExhibitorName = Utils.findRequiredViewAsType(source, R.id.tv_exhibitor_name, "field 'tvExhibitorName'", TextView.class);
        target.tvExhibitorBth = Utils.findRequiredViewAsType(source, R.id.tv_exhibitor_bth, "field 'tvExhibitorBth'", TextView.class);
        target.mExhibitionHall = Utils.findRequiredViewAsType(source, R.id.tv_exhibition_hall, "field 'mExhibitionHall'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.exhibitor_detail_picture_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mTextIM = Utils.findRequiredViewAsType(source, R.id.tv_bottom_im, "field 'mTextIM'", TextView.class);
        target.mTextIconIm = Utils.findRequiredViewAsType(source, R.id.iv_exhibitor_item_im, "field 'mTextIconIm'", TextView.class);
        // This view both fills a field and takes a listener, so it is found as a plain View first,
        // kept in viewInvite, and then cast into mTextInvite.
        viewInvite = Utils.findRequiredView(source, R.id.tv_bottom_invite, "field 'mTextInvite' and method 'onInvite'");
        target.mTextInvite = Utils.castView(viewInvite, R.id.tv_bottom_invite, "field 'mTextInvite'", TextView.class);
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the
        // main thread, so a rapid double tap calls onInvite once.
        viewInvite.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onInvite(view);
            }
        });
        // exhibitorDetailRoot and mLayoutExhibitor are checked against AutoLinearLayout, not the
        // plain LinearLayout used for mLlLine.
        target.exhibitorDetailRoot = Utils.findRequiredViewAsType(source, R.id.exhibitor_detail_root, "field 'exhibitorDetailRoot'", com.zhy.autolayout.AutoLinearLayout.class);
        target.mTextExhibitorCircle = Utils.findRequiredViewAsType(source, R.id.tv_bottom_exhibitor_circle, "field 'mTextExhibitorCircle'", TextView.class);
        target.mTextIconCircle = Utils.findRequiredViewAsType(source, R.id.iv_exhibitor_item_circle, "field 'mTextIconCircle'", TextView.class);
        target.mCollectionButton = Utils.findRequiredViewAsType(source, R.id.tv_bottom_collection, "field 'mCollectionButton'", TextView.class);
        target.mTextIconCollection = Utils.findRequiredViewAsType(source, R.id.iv_exhibitor_item_collection, "field 'mTextIconCollection'", TextView.class);
        target.mLayoutExhibitor = Utils.findRequiredViewAsType(source, R.id.ll_exhibitor_item_user, "field 'mLayoutExhibitor'", com.zhy.autolayout.AutoLinearLayout.class);
        target.mPopularityCount = Utils.findRequiredViewAsType(source, R.id.tv_popularity_count, "field 'mPopularityCount'", TextView.class);
        // Same find-then-cast pattern as the invite view; taps go to on_to_VR with the clicked
        // view.
        viewToVr = Utils.findRequiredView(source, R.id.ll_exhibitor_item_to_VR, "field 'mLayoutToVr' and method 'on_to_VR'");
        target.mLayoutToVr = Utils.castView(viewToVr, R.id.ll_exhibitor_item_to_VR, "field 'mLayoutToVr'", com.zhy.autolayout.AutoLinearLayout.class);
        viewToVr.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.on_to_VR(view);
            }
        });
        // No checked-change listener is attached here for the tab radio buttons or their group.
        target.mBasicInfoButton = Utils.findRequiredViewAsType(source, R.id.rb_exhibitor_detail_basic_info, "field 'mBasicInfoButton'", RadioButton.class);
        target.mExhibitButton = Utils.findRequiredViewAsType(source, R.id.rb_exhibitor_detail_exhibit, "field 'mExhibitButton'", RadioButton.class);
        target.mButtonRoot = Utils.findRequiredViewAsType(source, R.id.rg_index_product_root, "field 'mButtonRoot'", RadioGroup.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_exhibitor_detail, "field 'mViewPager'", NoScrollFixViewPager.class);
        // The live row's handler is the no-argument onViewClicked, so the clicked view is not
        // passed on.
        viewLive = Utils.findRequiredView(source, R.id.ll_live, "field 'mLiveRootView' and method 'onViewClicked'");
        target.mLiveRootView = Utils.castView(viewLive, R.id.ll_live, "field 'mLiveRootView'", com.zhy.autolayout.AutoLinearLayout.class);
        viewLive.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        // Both lines are bound as plain View, so no type check is done for them.
        target.mLineLeft = Utils.findRequiredView(source, R.id.line_0, "field 'mLineLeft'");
        target.mLineRight = Utils.findRequiredView(source, R.id.line_1, "field 'mLineRight'");
        target.mLlLine = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'mLlLine'", LinearLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.exhibitor_detail_scroll, "field 'mScrollView'", StateScrollView.class);
        // The collection, IM and circle rows have no field in the activity; they are found only to
        // attach listeners, and their references live solely in this binding.
        viewCollection = Utils.findRequiredView(source, R.id.ll_exhibitor_item_collection, "method 'onCollection'");
        viewCollection.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCollection(view);
            }
        });
        viewIm = Utils.findRequiredView(source, R.id.ll_exhibitor_item_im, "method 'onIM'");
        viewIm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onIM(view);
            }
        });
        viewCircle = Utils.findRequiredView(source, R.id.ll_exhibitor_item_circle, "method 'onExhibitorCircle'");
        viewCircle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onExhibitorCircle(view);
            }
        });

        // Colors and strings are read once here from the source view's context, so they reflect
        // the configuration at bind time and are not refreshed later.
        Context context = source.getContext();
        Resources res = context.getResources();
        // ContextCompat.getColor returns a packed ARGB int and works on API levels both before and
        // after the theme-aware Context.getColor.
        target.bottomLineColor = ContextCompat.getColor(context, R.color.colorc7c7c7);
        target.mButtonNormalColor = ContextCompat.getColor(context, R.color.color424242);

        // Each res.getString throws Resources.NotFoundException if the id has no value for the
        // current configuration.
        target.mInviteUnable = res.getString(R.string.work_invite_unable);
        target.mCollectionSuccess = res.getString(R.string.toast_collection_add_success);
        target.mRemoveSuccess = res.getString(R.string.toast_collection_remove_success);
        target.mStrLabelBoothNum = res.getString(R.string.exhibitor_item_position);
        target.mTitleName = res.getString(R.string.title_exhibitor_detail);
        target.mTitleBasicInfo = res.getString(R.string.exhibitor_detail_tab_title_basic_info);
        target.mTitleLabel = res.getString(R.string.exhibitor_detail_tab_title_label);
        target.mTitleProduct = res.getString(R.string.exhibitor_detail_tab_title_product);
        target.mExhibitionHallText = res.getString(R.string.exhibitor_detail_exhibition_hall);
        target.mHintMob = res.getString(R.string.exhibitor_consulting_unused);
        target.mNoData = res.getString(R.string.receptionist_no_data);

    }

    /**
     * Callable once: a second call finds target null and throws before touching any view.
     */
    @Override
    @CallSuper
    public void unbind() {
        ExhibitorDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target before the field resets means that a failure part way through still
        // leaves the binding marked as released.
        this.target = null;

        target.ivExhibitorLogo = null;
        target.ivExhibitorVipLogo = null;
        target.tvExhibitorName = null;
        target.tvExhibitorBth = null;
        target.mExhibitionHall = null;
        target.mRecyclerView = null;
        target.mTextIM = null;
        target.mTextIconIm = null;
        target.mTextInvite = null;
        target.exhibitorDetailRoot = null;
        target.mTextExhibitorCircle = null;
        target.mTextIconCircle = null;
        target.mCollectionButton = null;
        target.mTextIconCollection = null;
        target.mLayoutExhibitor = null;
        target.mPopularityCount = null;
        target.mLayoutToVr = null;
        target.mBasicInfoButton = null;
        target.mExhibitButton = null;
        target.mButtonRoot = null;
        target.mViewPager = null;
        target.mLiveRootView = null;
        target.mLineLeft = null;
        target.mLineRight = null;
        target.mLlLine = null;
        target.mScrollView = null;

        // Listeners are set to null before the references are dropped so the views stop calling
        // into the activity; the anonymous listeners capture target, which would otherwise stay
        // reachable from the views.
        viewInvite.setOnClickListener(null);
        viewInvite = null;
        viewToVr.setOnClickListener(null);
        viewToVr = null;
        viewLive.setOnClickListener(null);
        viewLive = null;
        viewCollection.setOnClickListener(null);
        viewCollection = null;
        viewIm.setOnClickListener(null);
        viewIm = null;
        viewCircle.setOnClickListener(null);
        viewCircle = null;
    }
}
