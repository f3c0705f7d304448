/*
 * ButterKnife binding for MainActivity: the constructor looks up each view by id under a root view
 * and assigns it to the matching activity field, and unbind clears those fields again. The
 * one-argument constructor uses the window's decor view as the root. An instance can be unbound
 * only once.
 */
package com.brivomex.imaster.exhibit.main.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.EFCommentBox;
import com.brivomex.imaster.exhibit.widget.IconFontTextView;
import com.brivomex.imaster.exhibit.widget.tab.EFIconFontTabLayout;
import com.brivomex.imaster.jingdong.R;
import com.zhy.autolayout.AutoFrameLayout;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted field name goes into that error message.
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'mBottomBar'", EFIconFontTabLayout.class);
        target.mBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.afl_bottom_navigation_bar, "field 'mBottomNavigationBar'", AutoFrameLayout.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mContent'", AutoFrameLayout.class);
        target.mCommentBox = Utils.findRequiredViewAsType(source, R.id.box_comment, "field 'mCommentBox'", EFCommentBox.class);
        target.mMiddleButton = Utils.findRequiredViewAsType(source, R.id.iv_tab_invite, "field 'mMiddleButton'", IconFontTextView.class);
        target.mIvMiddle = Utils.findRequiredViewAsType(source, R.id.iv_tab_middle, "field 'mIvMiddle'", ImageView.class);
        target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding no longer holds the activity.
        this.target = null;

        target.mBottomBar = null;
        target.mBottomNavigationBar = null;
        target.mContent = null;
        target.mCommentBox = null;
        target.mMiddleButton = null;
        target.mIvMiddle = null;
        target.viewMain = null;
    }
}
