/*
 * A Refreshable that can also show an edit dialog or an empty state.
 */
package com.brivomex.imaster.exhibit.ui.employee;

import com.brivomex.imaster.baselib.base.Refreshable;

public interface EmployeeActionView extends Refreshable {
    void showEditDialog(String title, String content);
    void showEmptyView();
}
