/*
 * Connects TCMainActivity's container and tab bar to the layout views and clears them on unbind.
 * The one-argument constructor searches the window's decor view, so the content view must already
 * be set. A missing id or a wrong view type throws at once, and a second unbind throws.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.baselib.widget.EFTab;
import com.lzy.widget.R;

public class TCMainActivity_ViewBinding implements Unbinder {

    @UiThread
    public TCMainActivity_ViewBinding(TCMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * @param target 目标TCMainActivity
     * @param view   目标View
     */
    @UiThread
    public TCMainActivity_ViewBinding(TCMainActivity target, View view) {
        this.target = target;

        target.flChange = Utils.findRequiredViewAsType(view, R.id.contentPanel, "field 'flChange'", FrameLayout.class);
        target.mTab = Utils.findRequiredViewAsType(view, com.brivomex.imaster.jingdong.R.id.tabaaahost, "field 'mTab'", EFTab.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TCMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind fail on the check above instead of
        // nulling the fields again.
        this.target = null;

        target.flChange = null;
        target.mTab = null;
    }

    private TCMainActivity target;

}
