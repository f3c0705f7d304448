/*
 * Request for the demand-message-type command whose only own field, subjectType, is fixed to
 * VISITOR.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class DemandMessageTypeRequest extends ExhIdRequest {

    @Expose
    private String subjectType;



    public DemandMessageTypeRequest() {
        super();
        // The field is private and has no setter, so every instance sends VISITOR.
        this.subjectType = "VISITOR";
    }


    @Override
    public String getCmd() {
        return API.DEMAND_MESSAGE_TYPE;
    }
}
