/*
 * View contract for the exhibit footprint list, driven by FootprintPresenter.
 */
package com.brivomex.imaster.exhibit.footprint;

import com.brivomex.imaster.baselib.base.BaseListView;

public interface ExhibitFootprintView extends BaseListView<FootprintPresenter> {
}
