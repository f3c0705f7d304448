/*
 * Connects the collection activity to its layout using ButterKnife. The constructor finds the two
 * views in source and reads four strings into the activity's package-visible fields. unbind clears
 * only the view fields.
 */
package com.brivomex.imaster.exhibit.mine.collection.view;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivomex.imaster.baselib.widget.EFTab;
import com.brivomex.imaster.jingdong.R;

public class CollectionExhibitorActivity_ViewBinding implements Unbinder {
  private CollectionExhibitorActivity target;

  @UiThread
  public CollectionExhibitorActivity_ViewBinding(CollectionExhibitorActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the view is missing or has another type.
    target.flChange = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'flChange'", FrameLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_collection, "field 'mTab'", EFTab.class);

    // Strings are read once from the view's context. They are not views, so unbind leaves them
    // set.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mStrExhibitor = res.getString(R.string.search_type_exhibitors);
    target.mStrExhibit = res.getString(R.string.search_type_exhibits);
    target.mStrActive = res.getString(R.string.text_active_title);
    target.mTitle = res.getString(R.string.mine_item_collection);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionExhibitorActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flChange = null;
    target.mTab = null;
  }
}
