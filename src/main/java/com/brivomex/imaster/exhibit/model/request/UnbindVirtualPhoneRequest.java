/*
 * Request that releases a virtual number after a call, identified by virtualPhone and subsId.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 通话结束后解绑虚拟号
 */
public class UnbindVirtualPhoneRequest extends ExhIdRequest {

    @Expose
    public String virtualPhone;
    @Expose
    public String subsId;

    /**
     * Factory that fills both exposed fields in argument order: the number first, then subsId.
     */
    public static UnbindVirtualPhoneRequest createRequest(String virtualPhone, String subsId) {
        UnbindVirtualPhoneRequest request = new UnbindVirtualPhoneRequest();
        request.virtualPhone = virtualPhone;
        request.subsId = subsId;
        return request;
    }

    @Override
    public String getCmd() {
        return API.UNBIND_VIRTUAL_PHONE;
    }
}
