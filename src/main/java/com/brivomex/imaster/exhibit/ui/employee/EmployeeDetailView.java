/*
 * A detail view driven by EmployeeDetailPresenterView. It exposes its form fields through getters
 * and offers a mobile setter, an edit-mode flag and a callback for a successful edit.
 */
package com.brivomex.imaster.exhibit.ui.employee;

import com.brivomex.imaster.baselib.base.BaseView;

public interface EmployeeDetailView extends BaseView<EmployeeDetailPresenterView> {
    String getName();

    String getPost();

    String getPhoneOrEmail();

    String getMobile();


    void setMobile(String mobile);

    String getId();

    boolean isEditMode();

    void onEditSuccess();
}
