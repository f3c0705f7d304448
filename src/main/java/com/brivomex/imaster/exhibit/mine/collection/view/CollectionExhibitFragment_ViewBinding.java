/*
 * Connects CollectionExhibitFragment to its inflated layout. The constructor finds the empty-data
 * layout, three toolbar labels and the recycler under source, and fails if any is missing or of
 * the wrong type. It also hooks the filter icon's click to onHandleFilter and loads the four
 * dialog strings from resources. unbind reverses the view work: it clears the view fields and the
 * filter click listener, and it can run only once.
 */
package com.brivomex.imaster.exhibit.mine.collection.view;

import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CollectionExhibitFragment_ViewBinding implements Unbinder {
    private CollectionExhibitFragment target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View filterView;

    @UiThread
    public CollectionExhibitFragment_ViewBinding(final CollectionExhibitFragment target, View source) {
        this.target = target;

        target.llNoneDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_none_data_root, "field 'llNoneDataRoot'", AutoLinearLayout.class);
        target.mTvGuanZhuDu = Utils.findRequiredViewAsType(source, R.id.tv_main_tool_guanzhudu, "field 'mTvGuanZhuDu'", TextView.class);
        target.mTvVideo = Utils.findRequiredViewAsType(source, R.id.tv_main_tool_video, "field 'mTvVideo'", TextView.class);
        target.mTvSortAz = Utils.findRequiredViewAsType(source, R.id.tv_main_tool_az, "field 'mTvSortAz'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_mine_collection_exhibit, "field 'mRecyclerView'", RecyclerView.class);

        filterView = Utils.findRequiredView(source, R.id.iv_main_tool_filter, "method 'onHandleFilter'");
        // The debouncing listener drops a second tap that comes before the next frame, so a quick
        // double tap calls onHandleFilter once.
        filterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHandleFilter(p0);
            }
        });

        Resources res = source.getContext().getResources();
        target.mExitDialogTitle = res.getString(R.string.dialog_tips_limit);
        target.mExitDialogCancel = res.getString(R.string.dialog_btncancel);
        target.mExitDialogContent = res.getString(R.string.dialog_limit_see_exhibit_content);
        target.mExitDialogConfirm = res.getString(R.string.dialog_limit_see_exhibit_positive);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionExhibitFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llNoneDataRoot = null;
        target.mTvGuanZhuDu = null;
        target.mTvVideo = null;
        target.mTvSortAz = null;
        target.mRecyclerView = null;

        // Removing the listener drops the view's reference to the fragment through the anonymous
        // click handler.
        filterView.setOnClickListener(null);
        filterView = null;
    }
}
