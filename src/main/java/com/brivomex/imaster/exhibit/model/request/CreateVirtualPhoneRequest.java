/*
 * Request for a virtual phone number used to call a given user account.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 申请拨打某用户的虚拟号
 */
public class CreateVirtualPhoneRequest extends ExhIdRequest {

    @Expose
    public String userAccountId;

    /**
     * Factory that sets the exposed userAccountId so it is serialized with the request; the
     * inherited fields keep their defaults.
     */
    public static CreateVirtualPhoneRequest createRequest(String userAccountId) {
        CreateVirtualPhoneRequest request = new CreateVirtualPhoneRequest();
        request.userAccountId = userAccountId;
        return request;
    }

    @Override
    public String getCmd() {
        return API.CREATE_VIRTUAL_PHONE;
    }
}
