/*
 * A view typed to EmployeeActionView that shows employee lists and error messages, and shows or
 * hides a progress indicator with text.
 */
package com.brivomex.imaster.exhibit.ui.employee;

import com.brivomex.imaster.baselib.base.BaseView;
import com.brivomex.imaster.exhibit.model.response.EmployeeDetailData;

import java.util.List;

/**
 * @Description: 员工列表页View
 */
public interface EmployeeView extends BaseView<EmployeeActionView> {

    void showError(String massage);

    void showEmployees(List<EmployeeDetailData> data);

    void hideProgress();

    void showProgress(String text);


}
