/*
 * Request with no fields of its own for the employee-list command.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

/**
 * 获取员工列表
 */
public class EmployeeListRequest extends ExhIdRequest {

    public EmployeeListRequest() {
    }

    @Override
    public String getCmd() {
        return API.EMPLOYEE_LIST;
    }
}
