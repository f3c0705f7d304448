package com.brivomex.imaster.exhibit.ui.employee;

import com.brivomex.imaster.baselib.base.BaseView;

public interface EmployeeDetailView extends BaseView<EmployeeDetailPresenterView> {
    String getName();

    String getPost();

    String getPosition();

    String getMobile();


    void setMobile(String mobile);

    String getId();

    boolean isEditable();

    void refresh();
}
