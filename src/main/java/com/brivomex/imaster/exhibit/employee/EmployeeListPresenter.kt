/*
 * Declares paged employee loading by exhibitor id, on top of refresh.
 */
package com.brivomex.imaster.exhibit.employee

import com.brivomex.imaster.baselib.base.Refreshable

interface EmployeeListPresenter : Refreshable {

    fun loadEmployees(exhibitorId: String, pageIndex: Int, pageSize: Int)

}
