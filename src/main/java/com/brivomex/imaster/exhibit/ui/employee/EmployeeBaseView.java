/*
 * A BaseView typed to Object that adds no members of its own.
 */
package com.brivomex.imaster.exhibit.ui.employee;

import com.brivomex.imaster.baselib.base.BaseView;

public interface EmployeeBaseView extends BaseView<Object> {
}
