/*
 * View contract for the exhibitor footprint list, driven by FootprintPresenter.
 */
package com.brivomex.imaster.exhibit.footprint;

import com.brivomex.imaster.baselib.base.BaseListView;

public interface ExhibitorFootprintView extends BaseListView<FootprintPresenter> {
}
