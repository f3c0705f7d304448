/*
 * Contract for a list screen, so its presenter can hand it a loaded exhibitor list or an error
 * message.
 */
package com.brivomex.imaster.exhibit.module.exhibitor;

import com.brivomex.imaster.baselib.base.BaseListView;
import com.brivomex.imaster.exhibit.model.response.ExhibitorListData;

import java.util.List;

public interface ExhibitorDataView extends BaseListView<ExhibitorFilterPresenter> {
    void showExhibitors(List<ExhibitorListData> list);

    void showError(String s);
}
