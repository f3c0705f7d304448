/*
 * Binds six views of TCReVideoListFragment by id into its fields, taken from the root view it is
 * given. They are the list, video layout, drop-down menu and empty-state views. unbind nulls those
 * fields again, and it may run only once for each binding.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brivomex.imaster.exhibit.widget.drop.DropDownMenu;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class TCReVideoListFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind. A null here means the bindings have already been cleared.
     */
    private TCReVideoListFragment target;

    @UiThread
    public TCReVideoListFragment_ViewBinding(final TCReVideoListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type. The quoted field name goes into that error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_live_list, "field 'mRecyclerView'", RecyclerView.class);
        target.rl_live_video_layout = Utils.findRequiredViewAsType(source, R.id.rl_live_video_layout, "field 'rl_live_video_layout'", AutoRelativeLayout.class);
        target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
        target.llNoneDataRoot = Utils.findRequiredViewAsType(source, R.id.ll_live_none_data_root, "field 'llNoneDataRoot'", AutoLinearLayout.class);
        target.IV_live_none_data_logo = Utils.findRequiredViewAsType(source, R.id.iv_live_none_data_logo, "field 'IV_live_none_data_logo'", ImageView.class);
        target.TV_live_none_data_tips = Utils.findRequiredViewAsType(source, R.id.tv_live_none_data_tips, "field 'TV_live_none_data_tips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TCReVideoListFragment target = this.target;
        // A second call to unbind fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a later call hits the check above even if
        // this one stops part way.
        this.target = null;

        // Nulling each field stops the fragment from keeping references to views after its view is
        // torn down.
        target.mRecyclerView = null;
        target.rl_live_video_layout = null;
        target.mDropDownMenu = null;
        target.llNoneDataRoot = null;
        target.IV_live_none_data_logo = null;
        target.TV_live_none_data_tips = null;
    }
}
