/*
 * Request with no fields of its own that sends the complete-visitor-info command with the common
 * ExhIdRequest fields.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class CompleteVisitorInfoRequest extends ExhIdRequest {

    public CompleteVisitorInfoRequest() {
        super();
    }

    @Override
    public String getCmd() {
        return API.COMPLETE_VISITOR_INFO;
    }
}
