/*
 * A ButterKnife binding that looks up the footer TextView in a source view, stores it in the
 * layout's field, and clears it on unbind. A second unbind throws IllegalStateException.
 */
package com.brivomex.imaster.exhibit.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.jingdong.R;

public class EFFooterLayout_ViewBinding implements Unbinder {
    private EFFooterLayout target;

    @UiThread
    public EFFooterLayout_ViewBinding(EFFooterLayout target) {
        // Uses the layout itself as the view to search.
        this(target, target);
    }

    @UiThread
    public EFFooterLayout_ViewBinding(EFFooterLayout target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView.
        target.mTvFooter = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'mTvFooter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EFFooterLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvFooter = null;
    }
}
