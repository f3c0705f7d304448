/*
 * A Presenter that is also handed EmployeeDetailData to display one employee.
 */
package com.brivomex.imaster.exhibit.ui.employee;

import com.brivomex.imaster.baselib.base.Presenter;
import com.brivomex.imaster.exhibit.model.response.EmployeeDetailData;

public interface EmployeeDetailPresenterView extends Presenter {
    void showEmployeeDetail(EmployeeDetailData data);

}
