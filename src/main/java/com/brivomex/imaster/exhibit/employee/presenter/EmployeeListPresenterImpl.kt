/*
 * Loads one page of an exhibitor's employees through a posted request. It hands the decoded
 * ReceptionDetailData, or any failure message, to the optional view. The Call returned by post is
 * kept so that refresh can cancel the latest request; each new load overwrites it without
 * cancelling the previous one.
 */
package com.brivomex.imaster.exhibit.employee.presenter

import com.brivomex.imaster.exhibit.data.callback.EFDataCallback
import com.brivomex.imaster.exhibit.employee.EmployeeListPresenter
import com.brivomex.imaster.exhibit.employee.EmployeeListView
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest
import com.brivomex.imaster.exhibit.model.request.ExhibitorEmployeeListRequest
import com.brivomex.imaster.exhibit.model.response.ReceptionDetailData

import okhttp3.ResponseBody

import retrofit2.Call

class EmployeeListPresenterImpl(private val view: EmployeeListView?) : EmployeeListPresenter {

    private var request: Call<ResponseBody?>? = null

    /**
     * Only cancels the call in flight and starts no new load, so callers must call loadEmployees
     * again.
     */
    override fun refresh() {
        request?.cancel()
    }

    override fun loadEmployees(exhibitorId: String, pageIndex: Int, pageSize: Int) {
        val request = BaseNewRequest(ExhibitorEmployeeListRequest.create(exhibitorId, pageIndex, pageSize))
        this.request = request.post(object : EFDataCallback<ReceptionDetailData>(ReceptionDetailData::class.java, false) {
            override fun onDataSuccess(data: ReceptionDetailData) {
                view?.showEmployees(data)
            }

            override fun onFailed(message: String) {
                view?.showError(message)
            }

            override fun onDevFailed(message: String) {
                view?.showError(message)
            }
        })
    }
}
