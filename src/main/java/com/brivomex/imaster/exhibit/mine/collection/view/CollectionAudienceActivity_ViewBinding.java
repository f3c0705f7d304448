/*
 * Wires CollectionAudienceActivity to its layout. The constructor looks up the container and tab
 * views under source and fails if either is missing or of the wrong type. It then fills the four
 * string fields from resources, and unbind clears only the two view fields.
 */
package com.brivomex.imaster.exhibit.mine.collection.view;

import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.baselib.widget.EFTab;
import com.brivomex.imaster.jingdong.R;

public class CollectionAudienceActivity_ViewBinding implements Unbinder {
    private CollectionAudienceActivity target;

    @UiThread
    public CollectionAudienceActivity_ViewBinding(CollectionAudienceActivity target, View source) {
        this.target = target;

        target.flChange = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'flChange'", FrameLayout.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_collection, "field 'mTab'", EFTab.class);

        // Strings are read through the context of source, so they follow that context's locale and
        // configuration.
        Resources res = source.getContext().getResources();
        target.mStrVisitor = res.getString(R.string.search_type_visitor);
        target.mStrActive = res.getString(R.string.text_active_title);
        target.mTitle = res.getString(R.string.mine_item_collection);
        target.mTipDateUnable = res.getString(R.string.work_invite_unable);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionAudienceActivity target = this.target;
        // A second unbind call throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flChange = null;
        target.mTab = null;
    }
}
