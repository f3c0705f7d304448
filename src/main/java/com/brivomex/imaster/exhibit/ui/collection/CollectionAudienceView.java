/*
 * The list view type for a collection audience list, driven by CollectionPresenter.
 */
package com.brivomex.imaster.exhibit.ui.collection;

import com.brivomex.imaster.baselib.base.BaseListView;

public interface CollectionAudienceView extends BaseListView<CollectionPresenter> {
}
