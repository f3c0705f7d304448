/*
 * Receives either a loaded page of ReceptionDetailData or an error message from employee loading.
 */
package com.brivomex.imaster.exhibit.employee

import com.brivomex.imaster.baselib.base.BaseView
import com.brivomex.imaster.exhibit.model.response.ReceptionDetailData

interface EmployeeListView : BaseView<EmployeeListPresenter> {

    fun showEmployees(data: ReceptionDetailData)

    fun showError(message: String?)
}
