/*
 * Request for a visitor's pre-registration audit state; it adds no fields and overrides only the
 * command.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * 观众预登记审核状态
 */
public class VisitorAuditStateRequest extends ExhIdRequest {

    @Override
    public String getCmd() {
        return API.PRE_REGISTRATION_VISITOR_AUDIT_STATE;
    }
}
