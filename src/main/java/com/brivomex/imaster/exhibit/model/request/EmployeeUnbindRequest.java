/*
 * Unbinds an employee by sending an id and a userAccountId with the common fields.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 员工解绑
 */
public class EmployeeUnbindRequest extends ExhIdRequest {

    @Expose
    private String id;
    @Expose
    private String userAccountId;

    /**
     * Both fields are private and have no setters, so an instance built here sends them as null.
     * Use create to fill them.
     */
    public EmployeeUnbindRequest() {

    }

    /**
     * 员工解绑id
     */
    public static EmployeeUnbindRequest create(String id, String userAccountId) {
        // Argument order is id, then userAccountId.
        EmployeeUnbindRequest request = new EmployeeUnbindRequest();
        request.id = id;
        request.userAccountId = userAccountId;
        return request;
    }

    @Override
    public String getCmd() {
        return API.EMPLOYEE_UNBIND;
    }
}
