/*
 * Callbacks a presenter uses to report whether an export request succeeded or failed.
 */
package com.brivomex.imaster.exhibit.g;

import com.brivomex.imaster.baselib.base.BaseView;

public interface ExportView extends BaseView<ExportPresenter> {

    void onExportSuccess();

    void onExportFailed(String error);
}
